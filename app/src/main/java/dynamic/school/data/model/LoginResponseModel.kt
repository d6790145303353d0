package dynamic.school.data.model

import com.google.gson.annotations.SerializedName

/**
 * The signed-in user as the server returns it at login; kept as JSON in Preference.
 */
data class LoginResponseModel(
    @SerializedName("UserId")
    val userId: String?,
    @SerializedName("UserName")
    val userName: String?,
    @SerializedName("Name")
    val name: String?,
    @SerializedName("PhotoPath")
    val photoPath: String = "",
    @SerializedName("UserGroup")
    val userGroup: String?,
    @SerializedName("access_token")
    val accessToken: String?
)
