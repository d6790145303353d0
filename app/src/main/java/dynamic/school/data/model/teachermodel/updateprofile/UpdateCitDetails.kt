package dynamic.school.data.model.teachermodel.updateprofile

import com.google.gson.annotations.SerializedName

/** The CIT (Citizen Investment Trust) part of the teacher's profile edit; [citNo] is the profile's CIT record. */
data class UpdateCitDetails(
    @SerializedName("CITType") val citType: String,
    @SerializedName("Nominee") val nominee: String,
    @SerializedName("CITAccountNo") val citNumber: String,
    @SerializedName("CITAmount") val amount: Double,
    @SerializedName("CITBank") val bank: String,
    @SerializedName("CITBranch") val branch: String,
    @SerializedName("CITDate") val citDate: String,
    @SerializedName("Remarks") val remarks: String,
    @SerializedName("CITNo") val citNo: String
)
