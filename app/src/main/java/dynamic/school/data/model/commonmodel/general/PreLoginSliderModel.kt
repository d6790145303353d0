package dynamic.school.data.model.commonmodel.general

import com.google.gson.annotations.SerializedName

/** One image of the pre-login slider. */
data class PreLoginSliderModel(
    @SerializedName("Title")
    val title: String?,
    @SerializedName("ImagePath")
    val imagePath: String
)
