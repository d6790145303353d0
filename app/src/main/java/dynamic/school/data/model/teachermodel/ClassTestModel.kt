package dynamic.school.data.model.teachermodel

import com.google.gson.annotations.SerializedName

/** A class test of one day, class, section and subject; the marks go with it when saved. */
data class ClassTestParam(
    @SerializedName("ForDate") val forDate: String,
    @SerializedName("ClassId") val classId: Int,
    @SerializedName("SectionId") val sectionId: Int,
    @SerializedName("SubjectId") val subjectId: Int,
    @SerializedName("MarksColl") val marksColl: List<ClassTestMarkModel> = emptyList()
)

/** A student's mark in a class test (empty when none is kept). */
data class ClassTestMarkModel(
    @SerializedName("StudentId") val studentId: Int,
    @SerializedName("RollNo") val rollNo: Int,
    @SerializedName("Name") val name: String,
    @SerializedName("Marks") var marks: String?
)
