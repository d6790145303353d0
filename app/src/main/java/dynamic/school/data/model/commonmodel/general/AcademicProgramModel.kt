/*
 * Maps one academic program from JSON through Gson and stores it as a row in
 * academic_program_table, keeping the response status fields alongside the content.
 */
package dynamic.school.data.model.commonmodel.general

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

@Entity(tableName = "academic_program_table")
data class AcademicProgramModel(
    @SerializedName("TranId")
    val tranId: Int,

    @SerializedName("Title")
    val title: String,

    @SerializedName("OrderNo")
    val orderNo: Int,

    @SerializedName("Description")
    val description: String,

    @SerializedName("Content")
    val content: String,

    @SerializedName("ImagePath")
    val imagePath: String,

    @SerializedName("ResponseMSG")
    val responseMSG: String,

    @SerializedName("IsSuccess")
    val isSuccess: Boolean,

    @SerializedName("RId")
    val rId: Int,

    @SerializedName("CUserId")
    val cUserId: Int,

    @SerializedName("ResponseId")
    val responseId: String?,

    @SerializedName("EntityId")
    val entityId: Int,

    @SerializedName("ErrorNumber")
    val errorNumber: Int
) {
    /**
     * Declared in the body, so data-class equality skips it; Room assigns it on insert while it is
     * 0, apart from tranId.
     */
    @PrimaryKey(autoGenerate = true)
    var tableId: Long = 0
}
