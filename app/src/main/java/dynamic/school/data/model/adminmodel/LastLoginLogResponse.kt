/*
 * Parses the login history, and dataColl may be null, so callers must check it.
 */
package dynamic.school.data.model.adminmodel

import com.google.gson.annotations.SerializedName

/** The signed-in user's logins, newest first. */
data class LastLoginLogResponse(
    @SerializedName("DataColl")
    val dataColl: List<DataColl>?
) {
    /**
     * One login, and every field may be null.
     */
    data class DataColl(
        @SerializedName("LogDateTimeAD")
        val logDateTimeAD: String?,
        @SerializedName("PublicIP")
        val publicIP: String?,
        @SerializedName("PCName")
        val PCName: String?
    )
}
