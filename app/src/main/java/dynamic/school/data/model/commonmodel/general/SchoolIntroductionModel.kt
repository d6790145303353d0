/*
 * Maps the school introduction JSON into one Room entity whose three list columns hold nested
 * vision, founder-message and staff records. Staff adds a second level by grouping employees under
 * a title.
 */
package dynamic.school.data.model.commonmodel.general

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The school's vision, founder messages and staff hierarchy; one row in the database.
 */
@Entity(tableName = "school_introduction_table")
data class SchoolIntroductionModel(
    @SerializedName("VisionList")
    val visionList: List<Vision>?,
    @SerializedName("FounderMSGList")
    val founderMSGList: List<FounderMSG>,
    @SerializedName("StaffList")
    val staffList: List<Staff>?
) {
    /**
     * Because it sits outside the constructor, equals, hashCode and copy skip it, and 0 lets Room
     * generate an id on insert.
     */
    @PrimaryKey(autoGenerate = true)
    var tableId: Long = 0

    /**
     * A vision entry whose three fields are all declared non-null.
     */
    data class Vision(
        @SerializedName("Title")
        val title: String,
        @SerializedName("Description")
        val description: String,
        @SerializedName("ImagePath")
        val imagePath: String
    )

    /**
     * Name and message are required, while designation and photo may be null.
     */
    data class FounderMSG(
        @SerializedName("Name")
        val name: String,
        @SerializedName("Designation")
        val designation: String?,
        @SerializedName("Message")
        val message: String,
        @SerializedName("ImagePath")
        val imagePath: String?
    )

    /**
     * A titled staff group, and empColl may be null.
     */
    data class Staff(
        @SerializedName("Title")
        val title: String,
        @SerializedName("EmpColl")
        val empColl: List<EmpColl>?
    ) {
        /**
         * One employee within a staff group, where only the name is required.
         */
        data class EmpColl(
            @SerializedName("Name")
            val name: String,
            @SerializedName("Designation")
            val designation: String?,
            @SerializedName("ImagePath")
            val imagePath: String?
        )
    }
}
