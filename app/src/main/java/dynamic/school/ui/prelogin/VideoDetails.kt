package dynamic.school.ui.prelogin

import com.google.gson.annotations.SerializedName
import dynamic.school.data.model.commonmodel.general.VideoModel

/** The server's video list (api/VideoList). */
data class VideoDetails(
    @SerializedName("DataColl")
    val dataColl: List<VideoModel>?
)
