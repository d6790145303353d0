/*
 * Holds one "who we are" response as a single object that Gson fills from the JSON keys named in
 * each @SerializedName and that Room saves as one row of who_we_are_table. The about section, the
 * admission-procedure and rules lists and the contact section are nested values of that row, not
 * tables of their own. The outer object and each nested item carry their own ResponseMSG and
 * IsSuccess, so each part reports a status apart from the others.
 */
package dynamic.school.data.model.commonmodel.general

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * tableId defaults to 0, and the response JSON has no key for it. With autoGenerate, Room treats 0
 * as unset on insert and assigns a new key, so each parsed response saved is stored as a fresh
 * row.
 */
@Entity(tableName = "who_we_are_table")
data class GetWhoWeAreModel(
    @PrimaryKey(autoGenerate = true)
    val tableId: Int = 0,
    @SerializedName("AboutDet")
    val aboutDet: AboutDet,
    @SerializedName("AdmissionProcedureList")
    val admissionProcedureList: List<AdmissionProcedure>,
    @SerializedName("RulesRegulationList")
    val rulesRegulationList: List<RulesRegulation>,
    @SerializedName("ContactDet")
    val contactDet: ContactDet,
    @SerializedName("ResponseMSG")
    val responseMSG: String,
    @SerializedName("IsSuccess")
    val isSuccess: Boolean
) {
    /**
     * Holds the logo, image and banner paths with the about text.
     */
    data class AboutDet(
        @SerializedName("LogoPath")
        val logoPath: String,
        @SerializedName("ImagePath")
        val imagePath: String,
        @SerializedName("BannerPath")
        val bannerPath: String,
        @SerializedName("Content")
        val content: String,
        @SerializedName("ResponseMSG")
        val responseMSG: String,
        @SerializedName("IsSuccess")
        val isSuccess: Boolean
    )

    /**
     * Has the same keys as RulesRegulation but is a separate class, so editing one leaves the
     * other unchanged. OrderNo is kept as the Int the server sends.
     */
    data class AdmissionProcedure(
        @SerializedName("Title")
        val title: String,
        @SerializedName("Description")
        val description: String,
        @SerializedName("ImagePath")
        val imagePath: String,
        @SerializedName("OrderNo")
        val orderNo: Int,
        @SerializedName("ResponseMSG")
        val responseMSG: String,
        @SerializedName("IsSuccess")
        val isSuccess: Boolean
    )

    data class RulesRegulation(
        @SerializedName("Title")
        val title: String,
        @SerializedName("Description")
        val description: String,
        @SerializedName("ImagePath")
        val imagePath: String,
        @SerializedName("OrderNo")
        val orderNo: Int,
        @SerializedName("ResponseMSG")
        val responseMSG: String,
        @SerializedName("IsSuccess")
        val isSuccess: Boolean
    )

    /**
     * Every contact field, MapUrl included, is read as a plain String.
     */
    data class ContactDet(
        @SerializedName("Address")
        val address: String,
        @SerializedName("ContactNo")
        val contactNo: String,
        @SerializedName("EmailId")
        val emailId: String,
        @SerializedName("OpeningHours")
        val openingHours: String,
        @SerializedName("MapUrl")
        val mapUrl: String,
        @SerializedName("ResponseMSG")
        val responseMSG: String,
        @SerializedName("IsSuccess")
        val isSuccess: Boolean
    )
}
