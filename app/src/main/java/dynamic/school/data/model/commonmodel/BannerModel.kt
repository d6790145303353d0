package dynamic.school.data.model.commonmodel

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * A pop-up banner of the main screen; isAlreadyShow is kept on the device only.
 */
@Entity(tableName = "banner_table")
data class BannerModel(
    @SerializedName("Title")
    val title: String?,
    @SerializedName("ImagePath")
    val imagePath: String?,
    @SerializedName("OrderNo")
    val orderNo: Int,
    @SerializedName("DisplayEachTime")
    val displayEachTime: Boolean,
    var isAlreadyShow: Boolean = false
) {
    @PrimaryKey(autoGenerate = true)
    var tableId: Long = 0
}
