package dynamic.school.data.model.teachermodel

import com.google.gson.annotations.SerializedName

/**
 * One student's stored attendance of a day; source and isLocal tell a row read from the offline
 * cache ("local", true) from one sent by the server.
 */
data class StudentAttFetchResModel(
    @SerializedName("StudentId")
    val studentId: Int,
    @SerializedName("Attendance")
    val attendance: Int,
    @SerializedName("LateMin")
    val lateMin: Int?,
    @SerializedName("Remarks")
    val remarks: String?,
    val source: String,
    val isLocal: Boolean
)
