package dynamic.school.data.model.commonmodel.onlineexam

import com.google.gson.annotations.SerializedName

/**
 * One answer of the student to a question of an online exam. submitType 4 is a submitted answer,
 * 1 a pending one; the option slot is the chosen option's sNo (0 for a written answer).
 */
data class AnswerModel(
    @SerializedName("QuestionIndex")
    val questionIndex: Int,
    @SerializedName("TranId")
    val tranId: Int,
    @SerializedName("ExamId")
    val examId: Int,
    @SerializedName("StudentId")
    val studentId: Int,
    @SerializedName("ExamSetupId")
    val examSetupId: Int,
    @SerializedName("QuestionRemarks")
    var questionRemarks: String,
    @SerializedName("SelectedSNo")
    val selectedSNo: Int,
    @SerializedName("AnswerText")
    var answerText: String?,
    @SerializedName("SubmitType")
    var submitType: Int,
    @SerializedName("DocsPaths")
    val docsPaths: ArrayList<String> = arrayListOf()
)
