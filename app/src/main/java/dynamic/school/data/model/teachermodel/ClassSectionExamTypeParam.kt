/*
 * The request body that selects one class, section and exam type by id.
 */
package dynamic.school.data.model.teachermodel

import com.google.gson.annotations.SerializedName

data class ClassSectionExamTypeParam(
    @SerializedName("ClassId")
    val classId: Int,
    @SerializedName("SectionId")
    val sectionId: Int,
    @SerializedName("ExamTypeId")
    val examTypeId: Int
)
