package dynamic.school.data.model.teachermodel

import com.google.gson.annotations.SerializedName

/**
 * Asks for the attendance already taken for a class, section (and subject) on one date.
 */
data class GetStudentAttReqModel(
    @SerializedName("ClassId")
    val classId: Int,
    @SerializedName("SectionId")
    val sectionId: Int,
    @SerializedName("SubjectId")
    val subjectId: Int?,
    @SerializedName("ForDate")
    val forDate: String
)
