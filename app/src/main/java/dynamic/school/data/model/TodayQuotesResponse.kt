package dynamic.school.data.model

import com.google.gson.annotations.SerializedName

/** The quote of the day for the teacher dashboard's header, with its image if it has one. */
data class TodayQuotesResponse(
    @SerializedName("Message")
    val message: String?,
    @SerializedName("ImagePath")
    val imagePath: String?
)
