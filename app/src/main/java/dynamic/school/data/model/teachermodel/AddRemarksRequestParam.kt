package dynamic.school.data.model.teachermodel

import com.google.gson.annotations.SerializedName

/**
 * A remark to store, sent as the JSON part of the add-remarks requests. remarksTypeId is the
 * type (the server's RemarksTypeList), remarksForId its category (the server's RemarksFor). studentId (or employeeId, for an employee remark) is
 * filled in by the screen that the remark is for.
 */
data class AddRemarksRequestParam(
    @SerializedName("RemarksTypeId")
    val remarksTypeId: Int,
    @SerializedName("ForDate")
    val forDate: String,
    @SerializedName("Description")
    val description: String,
    @SerializedName("StudentId")
    var studentId: Int = 0,
    @SerializedName("EmployeeId")
    var employeeId: Int = 0,
    @SerializedName("RemarksForId")
    val remarksForId: Int = 0
)
