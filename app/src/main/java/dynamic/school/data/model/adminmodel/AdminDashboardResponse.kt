package dynamic.school.data.model.adminmodel

import com.google.gson.annotations.SerializedName

/** The school's head counts for the admin dashboard. */
data class AdminDashboardResponse(
    @SerializedName("TotalStudent") val totalStudent: Int,
    @SerializedName("TotalEmployee") val totalEmployee: Int
)
