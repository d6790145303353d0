package dynamic.school.data.model.teachermodel

import com.google.gson.annotations.SerializedName

/** The class, section and exam type whose results are asked for. */
data class GetObtainMarkParam(
    @SerializedName("ClassId")
    val classId: Int,
    @SerializedName("SectionId")
    val sectionId: Int,
    @SerializedName("ExamTypeId")
    val examTypeId: Int
)
