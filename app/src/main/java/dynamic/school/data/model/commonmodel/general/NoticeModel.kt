package dynamic.school.data.model.commonmodel.general

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/** One row per notice (headline and publish time), even when two refreshes store the same list at once. */
@Entity(tableName = "notice_board_table", indices = [Index(value = ["headLine", "publishTime"], unique = true)])
data class NoticeModel(
    @SerializedName("HeadLine")
    val headLine: String,
    @SerializedName("Description")
    val description: String,
    @SerializedName("Content")
    val content: String,
    @SerializedName("ImagePath")
    val imagePath: String,
    @SerializedName("PublishTime")
    val publishTime: String?
) {
    @PrimaryKey(autoGenerate = true)
    var tableId: Long = 0
}
