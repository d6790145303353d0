/*
 * Parses the attendance of one online class into per-student rows with join times.
 */
package dynamic.school.data.model.commonmodel.onlineclass

import com.google.gson.annotations.SerializedName

/** Who attended one online class: a row per student. */
data class OnlineClassAttendanceModel(
    @SerializedName("DataColl")
    val dataColl: List<DataColl>
) {
    /**
     * duration and lateMinute are plain integers as the server sends them. Start and end times
     * stay unparsed strings that may be null, so any time arithmetic must parse them first.
     */
    data class DataColl(
        @SerializedName("StudentId") val studentId: Int,
        @SerializedName("RollNo") val rollNo: Int,
        @SerializedName("Name") val name: String,
        @SerializedName("UserName") val userName: String?,
        @SerializedName("PhotoPath") val photoPath: String?,
        @SerializedName("FatherName") val fatherName: String?,
        @SerializedName("ContactNo") val contactNo: String?,
        @SerializedName("StartTime") val startTime: String?,
        @SerializedName("EndTime") val endTime: String?,
        @SerializedName("Duration") val duration: Int,
        @SerializedName("LateMinute") val lateMinute: Int
    )
}
