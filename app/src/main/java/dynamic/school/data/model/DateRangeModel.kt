package dynamic.school.data.model

import com.google.gson.annotations.SerializedName

/** A range of days, both "yyyy-MM-dd" and both included. */
data class DateRangeModel(
    @SerializedName("DateFrom")
    val fromDate: String,
    @SerializedName("DateTo")
    val toDate: String
)
