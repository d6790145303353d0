/*
 * Builds the feedback post body, and every field is sent as a string, even rating, date and
 * up-vote.
 */
package dynamic.school.data.model.commonmodel.general

import com.google.gson.annotations.SerializedName

/**
 * All seven values are non-null and have no defaults.
 */
data class FeedbackPostModel(
    @SerializedName("Name")
    val name: String,
    @SerializedName("PhoneNumber")
    val phoneNumber: String,
    @SerializedName("EmailId")
    val emailId: String,
    @SerializedName("Message")
    val message: String,
    @SerializedName("Rating")
    val rating: String,
    @SerializedName("PostDate")
    val postDate: String,
    @SerializedName("UpVote")
    val upVote: String
)
