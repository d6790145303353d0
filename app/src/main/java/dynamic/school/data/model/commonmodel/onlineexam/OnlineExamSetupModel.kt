package dynamic.school.data.model.commonmodel.onlineexam

import com.google.gson.annotations.SerializedName

/** The setup of an online exam for the signed-in student: its time window and whether it is submitted. */
data class OnlineExamSetupModel(
    @SerializedName("ExamSetupId")
    val examSetupId: Int,
    @SerializedName("ExamId")
    val examId: Int,
    @SerializedName("StudentId")
    val studentId: Int,
    @SerializedName("SubjectName")
    val subjectName: String,
    @SerializedName("FullMark")
    val fullMark: Double,
    @SerializedName("PassMark")
    val passMark: Double,
    @SerializedName("Duration")
    val duration: Int,
    @SerializedName("StartDateTime")
    val startDateTime: String,
    @SerializedName("EndDateTime")
    val endDateTime: String,
    @SerializedName("NoOfQuestion")
    val noOfQuestion: Int,
    @SerializedName("IsSubmitted")
    val isSubmitted: Boolean
)
