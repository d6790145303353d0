package dynamic.school.data.model.studentmodel

import com.google.gson.annotations.SerializedName

/** The signed-in student's fees: the total charged, what is paid and what is still due. */
data class FeeSummaryModel(
    @SerializedName("TotalFee")
    val totalFee: Double,
    @SerializedName("Paid")
    val paid: Double,
    @SerializedName("Dues")
    val dues: Double
)
