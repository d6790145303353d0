package dynamic.school.data.model

import com.google.gson.annotations.SerializedName

/** Request body naming one employee. */
data class EmployeeIdModel(
    @SerializedName("EmployeeId")
    val employeeId: Int
)
