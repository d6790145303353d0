package dynamic.school.data.model.teachermodel.marksentry

import com.google.gson.annotations.SerializedName

/** The CAS types offered for a class, section, subject and exam type (0: any). */
data class GetCasTypeListParam(
    @SerializedName("ClassId")
    val classId: Int,
    @SerializedName("SectionId")
    val sectionId: Int,
    @SerializedName("SubjectId")
    val subjectId: Int,
    @SerializedName("ExamTypeId")
    val examTypeId: Int,
    @SerializedName("SectionSelected")
    val sectionSelected: Boolean
)
