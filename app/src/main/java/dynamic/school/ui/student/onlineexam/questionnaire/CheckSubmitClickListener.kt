/*
 * Handles two submit buttons chosen by constructor: saving a subjective online exam answer, and
 * saving a teacher's check of one student's homework or assignment. As in
 * AnswerSubmitClickListener, each constructor stores its arguments in shared untyped fields and
 * onClick casts them back by action. The exam flow either marks the shared answer pending or
 * builds an answer from the typed text, uploaded paths and attached files for
 * questionnaireListener. The check flow validates marks and status from the dialog, shows a
 * progress dialog and starts an upload block on the IO dispatcher for the list type in use.
 */
package dynamic.school.ui.student.onlineexam.questionnaire

import android.view.View
import dynamic.school.data.model.commonmodel.onlineexam.AnswerModel
import dynamic.school.data.model.commonmodel.onlineexam.OnlineExamQuestionModel
import dynamic.school.data.model.teachermodel.homework.AssignmentCheckParam
import dynamic.school.data.model.teachermodel.homework.HomeworkCheckParam
import dynamic.school.data.model.teachermodel.homework.HomeworkDetailsModel
import dynamic.school.databinding.DialogCheckHomeworkBinding
import dynamic.school.databinding.ItemOnlineExamQuestionBinding
import dynamic.school.databinding.LayoutSubjectiveAnswerBinding
import dynamic.school.ui.teacher.homeworkandassignment.checkhomework.AssignmentCheckUploadBlock
import dynamic.school.ui.teacher.homeworkandassignment.checkhomework.CheckHomeworkFragment
import dynamic.school.ui.teacher.homeworkandassignment.checkhomework.HomeworkCheckUploadBlock
import dynamic.school.utils.ExamSessionInfo
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.Dispatchers
import kotlin.jvm.internal.Ref

class CheckSubmitClickListener :View.OnClickListener{
    private var action:Int=0
    private var binding:Any?=null
    private var fragmentOrModel:Any?=null
    private var questionOrParam:Any?=null
    private var holder:Any?=null
    private var extra:Any?=null
    /**
     * Question index in the exam flow; in the check flow, the homework or assignment id, passed as
     * the first value of either check parameter.
     */
    private var itemId:Int=0

    constructor(answerBinding: LayoutSubjectiveAnswerBinding, fragment: OnlineExamQuestionnaireFragment, question: OnlineExamQuestionModel, answerHolder: Ref.ObjectRef<*>, itemBinding: ItemOnlineExamQuestionBinding, questionIndex: Int) {
        binding=answerBinding
        fragmentOrModel=fragment
        questionOrParam=question
        holder=answerHolder
        extra=itemBinding
        itemId=questionIndex

    }
    constructor(checkBinding: DialogCheckHomeworkBinding, detailsModel: HomeworkDetailsModel, marksRef: Ref.IntRef, fragment: CheckHomeworkFragment, listType: Any, workId: Int){
        action=1
        binding = checkBinding
        fragmentOrModel = detailsModel
        questionOrParam = marksRef
        holder = fragment
        extra = listType
        itemId = workId
    }

    override fun onClick(view: View?) {
        when(action){
            0->{
                (binding as LayoutSubjectiveAnswerBinding).apply {
                    val answerHolder=holder as Ref.ObjectRef<AnswerModel>
                    val question=questionOrParam as OnlineExamQuestionModel
                    val questionFragment=fragmentOrModel as OnlineExamQuestionnaireFragment
                    val questionIndex=itemId
                    val itemBinding=extra as ItemOnlineExamQuestionBinding
                    val subjText = subjectiveAnswerEt.text.toString()

                    questionFragment.apply {
                        // The answer counts as unanswered only when the text, attachedFiles and
                        // the question's stored studentDocsPath are all empty; any one of them is
                        // enough to submit.
                        if (subjText.isEmpty() && (attachedFiles.isNullOrEmpty()) &&
                            (question.studentDocsPath.isNullOrEmpty())
                        ) {
                            answerHolder.element.questionRemarks =
                                "subjective"
                            answerHolder.element.submitType = 1
                            questionnaireListener.onAnswerPending(answerHolder.element)
                        } else {
                            itemBinding.wholeLL.visibility = View.GONE

                            // Copying into a new list keeps the answer's paths independent of
                            // later changes to the view model's uploadedPaths.
                            val imgPath = ArrayList<String>()
                            for (path in uploadViewModel().uploadedPaths) {
                                imgPath.add(path)
                            }

                            val optionItem = AnswerModel(
                                (questionIndex), question.tranId,
                                ExamSessionInfo.examId, ExamSessionInfo.studentId,
                                ExamSessionInfo.examSetupId, "", 0, subjText,
                                4, imgPath
                            )

                            // Attached files travel beside the model, while the already uploaded
                            // paths sit inside it as imgPath.
                            questionnaireListener.submitAnswer(optionItem, files = attachedFiles)

                        }
                    }
                }
            }
            else->{
                (binding as DialogCheckHomeworkBinding).apply {
                    val studentDetailsModel=(fragmentOrModel as HomeworkDetailsModel)
                    val marksRef=(questionOrParam as Ref.IntRef)
                    val checkFragment=(holder as CheckHomeworkFragment)
                    val listType=extra

                    // Clearing first removes a "Select status" error left from an earlier click
                    // before the new values are checked.
                    spanErrorVw.isErrorEnabled = false

                    val score = this.markTv.text.toString()
                    val statusText = this.statusTv.text.toString()
                    val status =
                        if (statusText == "Done") 1 else 2
                    val marksScheme = studentDetailsModel.marksScheme

                    var feedback = ""
                    when (marksScheme) {
                        1 -> {
                            // Marks above the maximum end the click with no upload and no error
                            // shown, e.g. 25 entered against a maximum of 20; this check runs
                            // before the status check.
                            if (marksRef.element > studentDetailsModel.marks) {
                                return
                            }
                        }

                        // Only scheme 2 fills feedback, taken from the score field; for every
                        // other scheme the assignment parameter gets an empty string.
                        2 -> {
                            feedback = this.txtStudentHwScore.text.toString()
                        }
                    }

                    if (statusText.isEmpty()) {
                        this.spanErrorVw.isErrorEnabled = true
                        this.spanErrorVw.error = "Select status"
                    } else {
                        checkFragment.showProgressDialog("Uploading..")

                        // The list type string picks the upload; a value matching neither label
                        // starts no upload after the progress dialog is shown.
                        when {
                            listType == "HomeWork List" -> {

                                // Homework takes only the id, student, status and the mark field's
                                // raw text; marksRef and feedback are not part of it.
                                val param =
                                    HomeworkCheckParam(
                                        itemId,
                                        studentDetailsModel.studentId,
                                        status, score
                                    )
                                // The upload block runs on the IO dispatcher, off the main thread.
                                GlobalScope.launch(Dispatchers.IO) {
                                    HomeworkCheckUploadBlock(
                                        checkFragment,
                                        param
                                    ).invoke()
                                }
                            }

                            listType == "Assignment List" -> {

                                // Assignments add the numeric marks from marksRef and the feedback
                                // text to the fields homework uses.
                                val param =
                                    AssignmentCheckParam(
                                        itemId, (studentDetailsModel.studentId),
                                        status, score, marksRef.element,
                                        feedback
                                    )
                                GlobalScope.launch(Dispatchers.IO) {
                                    AssignmentCheckUploadBlock(
                                        checkFragment,
                                        param
                                    ).invoke()
                                }
                            }
                        }
                    }
                }
            }
        }

    }

}
