package dynamic.school.data.model.adminmodel

import com.google.gson.annotations.SerializedName

/** The biometric (device) attendance requests and answers of the admin's attendance pages. */

/** A request for the staff's device attendance of one day (AD date "yyyy-MM-dd"). */
data class EmpDailyBioAttParam(
    @SerializedName("ForDate")
    val forDate: String
)

/** The staff's device punches of one day, one row per employee. */
data class EmployeeDailyAttendanceResponse(
    @SerializedName("DataColl")
    val dataColl: List<DataColl>
) {
    data class DataColl(
        @SerializedName("EmployeeId") val employeeId: Int,
        @SerializedName("Name") val name: String?,
        @SerializedName("InTime") val inTime: String?,
        @SerializedName("OutTime") val outTime: String?
    )
}

data class EmpMonthlyBioAttendanceReqModel(
    @SerializedName("EmployeeId") val employeeId: Int,
    @SerializedName("Month") val month: Int,
    @SerializedName("Session") val session: String,
    @SerializedName("Year") val year: Int
)

/** One employee's device punches in a month, one row per day punched. */
data class EmpMonthlyAttendanceResponse(
    @SerializedName("DataColl")
    val dataColl: List<DataColl>
) {
    data class DataColl(
        @SerializedName("DateAD") val dateAD: String?,
        @SerializedName("InTime") val inTime: String?,
        @SerializedName("OutTime") val outTime: String?
    )
}

/** The students' device punches of one day, one row per student. */
data class StudentDailyBioAttendanceResponse(
    @SerializedName("DataColl")
    val dataColl: List<DataColl>
) {
    data class DataColl(
        @SerializedName("StudentId") val studentId: Int,
        @SerializedName("Name") val name: String?,
        @SerializedName("ClassName") val className: String?,
        @SerializedName("SectionName") val sectionName: String?,
        @SerializedName("InTime") val inTime: String?
    )
}

data class StudentMonthlyBioAttendanceReqModel(
    @SerializedName("Month") val month: Int,
    @SerializedName("Year") val year: Int
)

/** Each student's count of days present (punched) in a month. */
data class StudentMonthlyBioAttendanceResponse(
    @SerializedName("DataColl")
    val dataColl: List<DataColl>
) {
    data class DataColl(
        @SerializedName("StudentId") val studentId: Int,
        @SerializedName("Name") val name: String?,
        @SerializedName("PresentDays") val presentDays: Int
    )
}
