package dynamic.school.data.model

import com.google.gson.annotations.SerializedName

/** A request for one day's records: the AD date "yyyy-MM-dd". */
data class ForDateModel(
    @SerializedName("ForDate")
    val forDate: String
)
