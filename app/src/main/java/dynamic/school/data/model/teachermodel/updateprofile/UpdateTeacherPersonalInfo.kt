package dynamic.school.data.model.teachermodel.updateprofile

import com.google.gson.annotations.SerializedName

/** The personal information part of the teacher's profile edit; gender 1 male, 2 female, 3 other. */
data class UpdateTeacherPersonalInfo(
    @SerializedName("EmployeeCode") val employeeCode: String?,
    @SerializedName("Email") val email: String,
    @SerializedName("MobileNo") val mobileNo: String,
    @SerializedName("PhoneNo") val phoneNo: String,
    @SerializedName("CasteId") val casteId: Int?,
    @SerializedName("Remarks") val remarks: String,
    @SerializedName("Religion") val religion: String,
    @SerializedName("MiddleName") val middleName: String,
    @SerializedName("Nationality") val nationality: String,
    @SerializedName("BloodGroup") val bloodGroup: String,
    @SerializedName("CitizenshipNo") val citizenshipNo: String,
    @SerializedName("PanId") val panId: String,
    @SerializedName("PassportNo") val passportNo: String,
    @SerializedName("LicenseNo") val licenseNo: String,
    @SerializedName("MaritalStatus") val maritalStatus: String,
    @SerializedName("Gender") val gender: Int
)
