/*
 * Request body whose three values Gson writes under the keys fromDate, toDate and eType.
 */
package dynamic.school.data.model.commonmodel.event

import com.google.gson.annotations.SerializedName

data class EventRequestParam(
    @SerializedName("fromDate")
    val fromDate: String,
    @SerializedName("toDate")
    val toDate: String,
    @SerializedName("eType")
    val eType: Int,
)
