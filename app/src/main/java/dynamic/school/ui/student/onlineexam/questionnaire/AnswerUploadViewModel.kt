package dynamic.school.ui.student.onlineexam.questionnaire

import androidx.lifecycle.ViewModel

/** The documents of an answer already on the server (sent again with the answer so they are kept). */
class AnswerUploadViewModel : ViewModel() {
    val uploadedPaths = ArrayList<String>()
}
