package dynamic.school.ui.student.onlineexam.questionnaire

import dynamic.school.data.model.AttachFileModel
import dynamic.school.data.model.commonmodel.onlineexam.AnswerModel

/** What a question page asks of the questionnaire that holds it. */
interface QuestionnaireListener {
    /** Leaves the exam. */
    fun onClose()

    /** The question was left without an answer: it stays pending. */
    fun onAnswerPending(answer: AnswerModel)

    /** Sends the answer with its attached files. */
    fun submitAnswer(answer: AnswerModel, files: ArrayList<AttachFileModel> = arrayListOf())
}
