package dynamic.school.data.model.teachermodel.homework

import com.google.gson.annotations.SerializedName

/** The check of one student's homework: status 1 done, 2 not done. */
data class HomeworkCheckParam(
    @SerializedName("HomeWorkId")
    val homeWorkId: Int,
    @SerializedName("StudentId")
    val studentId: Int,
    @SerializedName("Status")
    val status: Int,
    @SerializedName("Score")
    val score: String
)
