/*
 * Maps a gallery album from JSON and stores it as a Room row.
 */
package dynamic.school.data.model.commonmodel.general

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/** One gallery album: its name and cover image. */
@Entity(tableName = "gallery_table")
data class GalleryModel(
    @SerializedName("Name")
    val name: String,
    @SerializedName("Description")
    val description: String?,
    @SerializedName("ImagePath")
    val imagePath: String?
) {
    /**
     * Because it sits outside the constructor, equals and copy ignore it, and 0 makes Room
     * generate it.
     */
    @PrimaryKey(autoGenerate = true)
    var tableId: Long = 0
}
