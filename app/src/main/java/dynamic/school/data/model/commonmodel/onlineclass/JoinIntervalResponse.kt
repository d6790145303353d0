package dynamic.school.data.model.commonmodel.onlineclass

import com.google.gson.annotations.SerializedName

/** The server's answer whether a running class may be joined now. */
data class JoinIntervalResponse(
    @SerializedName("IsSuccess")
    val isSuccess: Boolean,
    @SerializedName("ResponseMSG")
    val responseMSG: String?
)
