package dynamic.school.data.model.adminmodel

import com.google.gson.annotations.SerializedName

/** One employee of the school, as the admin's employee list gives it. */
data class EmployeeModel(
    @SerializedName("EmployeeId")
    val employeeId: Int,
    @SerializedName("Name")
    val name: String
)
