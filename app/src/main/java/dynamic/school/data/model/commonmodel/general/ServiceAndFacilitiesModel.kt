package dynamic.school.data.model.commonmodel.general

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/** One service or facility of the school (the pre-login "services and facilities" page). */
@Entity(tableName = "service_and_facilities_table")
data class ServiceAndFacilitiesModel(
    @SerializedName("Title")
    val title: String?,
    @SerializedName("Description")
    val description: String?,
    @SerializedName("ImagePath")
    val imagePath: String?,
    @SerializedName("OrderNo")
    val orderNo: Int
) {
    @PrimaryKey(autoGenerate = true)
    var tableId: Long = 0
}
