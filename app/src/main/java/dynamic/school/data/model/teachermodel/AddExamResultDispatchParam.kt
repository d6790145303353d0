/*
 * Builds one student's result-dispatch record for an exam type and academic year.
 */
package dynamic.school.data.model.teachermodel

import com.google.gson.annotations.SerializedName

/**
 * Name, class and section travel as text beside the ids. Only dispatchDate and remarks are
 * nullable, so a record with isDispatch false can leave them null.
 */
data class AddExamResultDispatchParam(
    @SerializedName("StudentId")
    val studentId: Int,
    @SerializedName("ExamTypeId")
    val examTypeId: Int,
    @SerializedName("RollNo")
    val rollNo: Int,
    @SerializedName("RegdNo")
    val regdNo: String,
    @SerializedName("Name")
    val name: String,
    @SerializedName("ClassName")
    val className: String,
    @SerializedName("SectionName")
    val sectionName: String,
    @SerializedName("IsDispatch")
    val isDispatch: Boolean,
    @SerializedName("DispatchDate")
    val dispatchDate: String?,
    @SerializedName("Remarks")
    val remarks: String?,
    @SerializedName("AcademicYearId")
    val academicYearId: Int
)
