/*
 * Records the chosen option's sNo and filePath on the fragment, where AnswerSubmitClickListener
 * later reads them to choose between pending and submitting.
 */
package dynamic.school.ui.student.onlineexam.questionnaire

import dynamic.school.data.model.commonmodel.onlineexam.OnlineExamQuestionModel

class DetailsSelectHandler(private val fragment: OnlineExamQuestionnaireFragment):Function1<OnlineExamQuestionModel.DetailsColl,Unit>{
    override fun invoke(detailsColl: OnlineExamQuestionModel.DetailsColl) {
        fragment.apply {
            selectedSNo= (detailsColl.sNo)
            selectedFilePath=(detailsColl.filePath)
        }
    }
}
