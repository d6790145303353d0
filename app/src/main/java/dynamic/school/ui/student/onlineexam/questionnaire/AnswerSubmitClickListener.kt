/*
 * Handles two unrelated click flows, picked by the constructor that built the listener: submitting
 * an online exam option answer, and confirming a student's late or present status in an attendance
 * dialog. Each constructor stores its arguments in the same untyped fields, and onClick casts them
 * back according to action, so what each field holds depends on which constructor was used. The
 * exam flow reads selectedSNo and selectedFilePath, which an option selection must set on the
 * fragment beforehand, and reports through questionnaireListener. The attendance flow edits the
 * student model in place, refreshes that adapter row and closes the dialog.
 */
package dynamic.school.ui.student.onlineexam.questionnaire

import android.app.AlertDialog
import android.view.View
import android.widget.Toast
import dynamic.school.data.model.commonmodel.onlineexam.AnswerModel
import dynamic.school.data.model.commonmodel.onlineexam.OnlineExamQuestionModel
import dynamic.school.data.model.teachermodel.StudentListResModel
import dynamic.school.databinding.DialogLateAttendanceBinding
import dynamic.school.databinding.ItemOnlineExamQuestionBinding
import dynamic.school.ui.teacher.attendance.addattendance.AddAttendanceFragment
import dynamic.school.utils.ExamSessionInfo
import kotlin.jvm.internal.Ref

class AnswerSubmitClickListener :View.OnClickListener{
    /**
     * 0 selects the exam flow and is left as is by the first constructor; the second constructor
     * sets 1, and onClick treats any non-zero value as the attendance flow.
     */
    private var action:Int=0
    private var owner:Any?=null
    private var firstArg:Any?=null
    private var secondArg:Any?=null
    private var thirdArg:Any?=null
    private var position:Int=0
    constructor(fragment: OnlineExamQuestionnaireFragment, answerHolder: Ref.ObjectRef<*>, itemBinding: ItemOnlineExamQuestionBinding, itemPosition: Int, question: OnlineExamQuestionModel) {
        owner=fragment
        firstArg=answerHolder
        secondArg=itemBinding
        position=itemPosition
        thirdArg=question

    }
    constructor(lateBinding: DialogLateAttendanceBinding, fragment: AddAttendanceFragment, student: StudentListResModel, itemPosition: Int, alertDialog: AlertDialog){
        action=1
        owner = lateBinding
        firstArg = fragment
        secondArg = student
        position = itemPosition
        thirdArg = alertDialog
    }

    override fun onClick(view: View?) {
        when(action){
            0->{
                   (owner as OnlineExamQuestionnaireFragment).apply {
                       // A selectedSNo of 0 means no option has been chosen, so the shared answer
                       // object is marked pending instead of a new submission being built.
                       if (selectedSNo == 0) {
                           (firstArg as Ref.ObjectRef<AnswerModel>).element.answerText = "pending"
                           (firstArg as Ref.ObjectRef<AnswerModel>).element.submitType = 1
                           questionnaireListener.onAnswerPending((firstArg as Ref.ObjectRef<AnswerModel>).element)
                       }
                       else {
                           (secondArg as ItemOnlineExamQuestionBinding).wholeLL.visibility =
                               View.GONE

                           // A fresh AnswerModel is built for submission, using the adapter
                           // position as its first value and the exam, student and setup ids held
                           // in ExamSessionInfo.
                           val optionItem = AnswerModel(
                               (position),
                               (thirdArg as OnlineExamQuestionModel).tranId,
                               ExamSessionInfo.examId,
                               ExamSessionInfo.studentId,
                               ExamSessionInfo.examSetupId,
                               "",
                               selectedSNo,
                               selectedFilePath, 4
                           )

                           questionnaireListener.submitAnswer(optionItem)
                       }
               }
            }
            else->{
                (owner as DialogLateAttendanceBinding).apply {
                    val attendanceFragment=(firstArg as AddAttendanceFragment)
                    val studentData=(secondArg as StudentListResModel)

                    val attnAlertDialog=(thirdArg as AlertDialog)
                    if (this.attnLateRB.isChecked) {
                        val lateMin = this.attnLateMin.text.toString()
                        // Returning here keeps the dialog open and leaves the student unchanged,
                        // so the user can type the minutes and tap again.
                        if (lateMin.isEmpty() || lateMin == "0") {
                            Toast.makeText(
                                attendanceFragment.requireActivity(),
                                "Late is Selected so that enter late minute also",
                                Toast.LENGTH_SHORT
                            ).show()
                            return
                        } else {
                            // For example, entering 15 stores lateMin 15 with attendance code 3;
                            // with the late option unchecked, the code is 1 and lateMin is reset
                            // to 0.
                            studentData.lateMin = lateMin.toInt()
                            studentData.attendance = 3
                        }
                    } else {
                        studentData.lateMin = 0
                        studentData.attendance = 1
                    }

                    attendanceFragment.attendanceAdapter.notifyItemChanged(position)
                    attnAlertDialog.dismiss()
                }
            }
        }
    }
}
