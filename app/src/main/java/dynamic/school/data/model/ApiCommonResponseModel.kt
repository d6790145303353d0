package dynamic.school.data.model

import com.google.gson.annotations.SerializedName

/**
 * The server's answer to a save: its message and whether it succeeded.
 */
data class ApiCommonResponseModel(
    @SerializedName("ResponseMSG")
    val msg: String?,
    @SerializedName("IsSuccess")
    val isSuccess: Boolean
)
