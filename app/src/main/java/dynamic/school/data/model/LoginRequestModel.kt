/*
 * The login request body, serialized as UserName and Password.
 */
package dynamic.school.data.model

import com.google.gson.annotations.SerializedName

data class LoginRequestModel(
    @SerializedName("UserName")
    val userName: String,
    @SerializedName("Password")
    val password: String
)
