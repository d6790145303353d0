/*
 * Maps a home slider image from JSON into a Room row.
 */
package dynamic.school.data.model.commonmodel.general

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "home_slider_table")
data class SliderModel(
    @SerializedName("Title")
    val title: String?,
    @SerializedName("ImagePath")
    val imagePath: String
) {
    /**
     * equals and copy leave this out, and 0 lets Room generate it.
     */
    @PrimaryKey(autoGenerate = true)
    var tableId: Long = 0
}
