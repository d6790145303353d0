package dynamic.school.data.model.teachermodel

import com.google.gson.annotations.SerializedName

/**
 * A subject taught in one class and section.
 */
data class SubjectModel(
    @SerializedName("SubjectId")
    val subjectId: Int,
    @SerializedName("ClassId")
    val classId: Int,
    @SerializedName("SectionId")
    val sectionId: Int,
    @SerializedName("Name")
    val name: String?
)
