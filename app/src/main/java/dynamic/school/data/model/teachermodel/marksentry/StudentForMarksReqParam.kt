package dynamic.school.data.model.teachermodel.marksentry

import com.google.gson.annotations.SerializedName

/**
 * The students (with their kept marks) of a class, section (0 with sectionSelected false: every
 * section), subject and exam type; reExamTypeId for re-exam entry, casTypeId for CAS entry.
 */
data class StudentForMarksReqParam(
    @SerializedName("ClassId")
    val classId: Int,
    @SerializedName("SectionId")
    val sectionId: Int,
    @SerializedName("SubjectId")
    val subjectId: Int,
    @SerializedName("ExamTypeId")
    val examTypeId: Int,
    @SerializedName("SectionSelected")
    val sectionSelected: Boolean,
    @SerializedName("ReExamTypeId")
    val reExamTypeId: Int,
    @SerializedName("CASTypeId")
    val casTypeId: Int?
)
