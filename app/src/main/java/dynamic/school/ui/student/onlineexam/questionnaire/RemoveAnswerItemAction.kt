/*
 * Removes the attached file at position from attachedFiles, ignoring the checked flag.
 */
package dynamic.school.ui.student.onlineexam.questionnaire

class RemoveAnswerItemAction(private val fragment:OnlineExamQuestionnaireFragment):Function2<Int, Boolean, Unit> {
    override fun invoke(position: Int, checked: Boolean) {
        fragment.attachedFiles.removeAt(position)
    }
}
