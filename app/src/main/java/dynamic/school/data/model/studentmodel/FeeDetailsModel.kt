package dynamic.school.data.model.studentmodel

import com.google.gson.annotations.SerializedName

/** One of the signed-in student's fee lines: what it is for, what it charges and what of that is paid. */
data class FeeDetailsModel(
    @SerializedName("FeeHeading")
    val feeHeading: String,
    @SerializedName("Amount")
    val amount: Double,
    @SerializedName("Paid")
    val paid: Double
)
