package dynamic.school.data.model

import com.google.gson.annotations.SerializedName

/** A kind of leave an employee may ask for. */
data class LeaveType(
    @SerializedName("LeaveTypeId") val leaveTypeId: Int,
    @SerializedName("Name") val name: String
)

/** The signed-in employee's leave request: its type, first and last day ("yyyy-MM-dd") and reason. */
data class LeaveRequestParam(
    @SerializedName("LeaveTypeId") val leaveTypeId: Int,
    @SerializedName("DateFrom") val dateFrom: String,
    @SerializedName("DateTo") val dateTo: String,
    @SerializedName("Reason") val reason: String
)
