package dynamic.school.data.model.studentmodel

import com.google.gson.annotations.SerializedName

/** The signed-in student's attendance records of the period asked for, one a day. */
data class StudentGetAttendanceResponse(
    @SerializedName("DataColl")
    val dataColl: List<DataColl> = emptyList()
) {
    data class DataColl(
        @SerializedName("AttendanceType")
        val attendanceType: String,
        @SerializedName("Day")
        val day: Int = 0
    )
}
