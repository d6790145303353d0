package dynamic.school.data.model.teachermodel.marksentry

import com.google.gson.annotations.SerializedName

/**
 * One student's marks as uploaded. Exam and re-exam entry fill the theory/practical marks and the
 * subject remarks; CAS entry fills the CAS type, its full mark, the obtained mark, date and remarks.
 */
data class AddMarksModel(
    @SerializedName("ExamTypeId")
    val assignedExamTypeId: Int,
    @SerializedName("StudentId")
    val studentId: Int,
    @SerializedName("SubjectId")
    val subTypeId: Int = 0,
    @SerializedName("PaperType")
    val subPaperId: Int? = null,
    @SerializedName("ObtainMarkTH")
    val markObt: String? = null,
    @SerializedName("ObtainMarkPR")
    val markObtPR: String? = null,
    @SerializedName("SubjectRemarks")
    val markRemarks: String = "",
    @SerializedName("ReExamTypeId")
    val reExamTypeId: Int = 0,
    @SerializedName("CASTypeId")
    val casTypeId: Int = 0,
    @SerializedName("Mark")
    val marks: Double = 0.0,
    @SerializedName("ObtainMark")
    val marksObt: Double? = null,
    @SerializedName("ExamDate")
    val examDate: String? = null,
    @SerializedName("EmployeeId")
    val employeeId: Int? = null,
    @SerializedName("Remarks")
    val remarks: String = ""
)
