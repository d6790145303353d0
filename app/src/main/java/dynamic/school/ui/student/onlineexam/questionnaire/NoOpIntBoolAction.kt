/*
 * Accepts a position and a checked flag and does nothing with either.
 */
package dynamic.school.ui.student.onlineexam.questionnaire

object NoOpIntBoolAction:Function2<Int,Boolean,Unit>{
    override fun invoke(position: Int, checked: Boolean) {

    }
}
