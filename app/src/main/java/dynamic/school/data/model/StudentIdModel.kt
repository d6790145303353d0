package dynamic.school.data.model

import com.google.gson.annotations.SerializedName

/** Request body naming one student. */
data class StudentIdModel(
    @SerializedName("StudentId")
    val studentId: Int
)
