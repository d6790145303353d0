package dynamic.school.data.model

import com.google.gson.annotations.SerializedName

/** The exam type (and, for re-exam entry, the re-exam type; 0 for none) a request is about. */
data class ExamTypeIdModel(
    @SerializedName("ExamTypeId")
    val examTypeId: Int,
    @SerializedName("ReExamTypeId")
    val reExamTypeId: Int
)
