package dynamic.school.data.model.teachermodel.attendance

import com.google.gson.annotations.SerializedName

/** One student's attendance (days present, late counted present, and absent) over a period (of one subject, for the subject-wise summary). */
data class ClassWiseAttendanceSummaryResponse(
    @SerializedName("StudentId") val studentId: Int,
    @SerializedName("RollNo") val rollNo: Int,
    @SerializedName("Name") val name: String,
    @SerializedName("Present") val present: Int,
    @SerializedName("Absent") val absent: Int,
    @SerializedName("Per") val per: Double
)
