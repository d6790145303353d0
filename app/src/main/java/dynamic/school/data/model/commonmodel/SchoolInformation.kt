package dynamic.school.data.model.commonmodel

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The school's own details (api/SchoolInformation), kept as the single row of its table: every
 * save has the key 0 and replaces the row before it.
 */
@Entity(tableName = "school_information_table")
data class SchoolInformation(
    @SerializedName("Name")
    val name: String?,
    @SerializedName("Address")
    val address: String?,
    @SerializedName("ContactNo")
    val contactNo: String?,
    @SerializedName("EmailId")
    val emailId: String?,
    @SerializedName("ImagePath")
    val imagePath: String?
) {
    @PrimaryKey
    var tableId: Int = 0
}
