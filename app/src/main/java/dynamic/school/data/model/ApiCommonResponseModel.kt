package dynamic.school.data.model

import com.google.gson.annotations.SerializedName

/** The server's answer to a request that stores something: whether it was done, and its message. */
data class ApiCommonResponseModel(
    @SerializedName("IsSuccess")
    val isSuccess: Boolean,
    @SerializedName("ResponseMSG")
    val msg: String?
)
