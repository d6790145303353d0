package dynamic.school.data.model.teachermodel.homework

import com.google.gson.annotations.SerializedName

/** The check of one student's assignment: status 1 done, 2 not done, with marks and feedback. */
data class AssignmentCheckParam(
    @SerializedName("AssignmentId")
    val assignmentId: Int,
    @SerializedName("StudentId")
    val studentId: Int,
    @SerializedName("Status")
    val status: Int,
    @SerializedName("Score")
    val score: String,
    @SerializedName("Marks")
    val marks: Int,
    @SerializedName("Feedback")
    val feedback: String
)
