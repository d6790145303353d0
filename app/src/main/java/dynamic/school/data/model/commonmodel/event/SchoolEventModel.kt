/*
 * Holds one school event as Gson parses it from JSON and as Room stores it in school_event_table.
 * The AD dates and both trimmed dates are var, so they can be rewritten after parsing.
 */
package dynamic.school.data.model.commonmodel.event

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "school_event_table")
data class SchoolEventModel(

    @SerializedName("HolidayEvent")
    val holidayEvent: String,

    @SerializedName("EventType")
    val eventType: String,

    @SerializedName("Name")
    val name: String,

    @SerializedName("Description")
    val description: String?,

    @SerializedName("FromDate_AD")
    var fromDateAD: String?,

    @SerializedName("ToDate_AD")
    var toDateAD: String?,

    @SerializedName("FromDate_BS")
    val fromDateBS: String,

    @SerializedName("ToDate_BS")
    val toDateBS: String,

    @SerializedName("ForClass")
    val forClass: String?,

    @SerializedName("ColorCode")
    val colorCode: String,

    @SerializedName("ImagePath")
    val imagePath: String?,

    @SerializedName("Remaining")
    val remaining: String,

    @SerializedName("AtTime")
    val atTime: String?,

    var trimmedFromDate: String = "",

    var trimmedToDate: String = ""

) {
    /**
     * Declared outside the constructor, so equals, hashCode and copy ignore it; Room fills it on
     * insert while it is 0.
     */
    @PrimaryKey(autoGenerate = true)
    var tableId: Long = 0
}
