package dynamic.school.data.model.commonmodel.general

import com.google.gson.annotations.SerializedName

/** One video of the school's video list. */
data class VideoModel(
    @SerializedName("Title")
    val title: String,
    @SerializedName("Description")
    val description: String?,
    @SerializedName("VideoUrl")
    val videoUrl: String
)
