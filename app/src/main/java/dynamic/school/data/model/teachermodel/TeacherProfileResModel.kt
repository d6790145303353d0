/*
 * Gson maps the school server's profile JSON onto these fields through their SerializedName keys;
 * the same Address shape carries both the temporary and the permanent address, and qualifications
 * and work experience come as nullable lists of small records. Only name is a var, so it alone can
 * be changed on a parsed profile. The class has no no-argument constructor, so Gson fills fields
 * by reflection: a key missing from the JSON leaves a number field at 0 and an object field at
 * null, whatever its declared type.
 */
package dynamic.school.data.model.teachermodel

import com.google.gson.annotations.SerializedName

/** The signed-in employee's profile, as the profile screen shows it and the edit form fills from it. */
data class TeacherProfileResModel(
    @SerializedName("Name")
    var name: String?,
    @SerializedName("EmployeeCode")
    val employeeCode: String?,
    @SerializedName("MiddleName")
    val middleName: String?,
    @SerializedName("PhotoPath")
    val photoPath: String?,
    @SerializedName("Gender")
    val gender: Int,
    @SerializedName("MaritalStatus")
    val maritalStatus: String?,
    @SerializedName("MobileNo")
    val mobileNo: String?,
    @SerializedName("PhoneNo")
    val phoneNo: String?,
    @SerializedName("Email")
    val email: String?,
    @SerializedName("Nationality")
    val nationality: String?,
    @SerializedName("BloodGroup")
    val bloodGroup: String?,
    @SerializedName("CitizenshipNo")
    val citizenshipNo: String?,
    @SerializedName("Religion")
    val religion: String?,
    @SerializedName("CasteId")
    val casteId: Int?,
    @SerializedName("PanId")
    val panId: String?,
    @SerializedName("PassportNo")
    val passportNo: String?,
    @SerializedName("LicenseNo")
    val licenseNo: String?,
    @SerializedName("TemporaryAddress")
    val temporaryAddress: Address?,
    @SerializedName("PermanentAddress")
    val permanentAddress: Address?,
    @SerializedName("SSFNo")
    val sSFNo: String?,
    @SerializedName("CITNo")
    val cITNo: String?,
    @SerializedName("CITAccountNo")
    val cITAccountNo: String?,
    @SerializedName("CITAmount")
    val cITAmount: Double?,
    @SerializedName("CITBank")
    val cITBank: String?,
    @SerializedName("CITBranch")
    val cITBranch: String?,
    @SerializedName("BankName")
    val bankName: String?,
    @SerializedName("BankAccountNo")
    val bankAccountNo: String?,
    @SerializedName("LifeInsuranceCompany")
    val lifeInsuranceCompany: String?,
    @SerializedName("LifeInsurancePolicyNo")
    val lifeInsurancePolicyNo: String?,
    @SerializedName("TotalDocument")
    val totalDocument: Int,
    @SerializedName("QualificationColl")
    val qualificationColl: List<QualificationColl>?,
    @SerializedName("WorkExperienceColl")
    val workExperienceColl: List<WorkExperienceColl>?
) {
    // One address block of the profile, used for both TemporaryAddress and PermanentAddress.
    // wardNo is a plain Int, so a missing ward reads as 0 rather than null, unlike the nullable
    // text parts. The edit models UpdateTeacherTemporaryAddress and UpdateTeacherPermanentAddress
    // also send country, zone, city and house number, which this read model does not carry.
    data class Address(
        @SerializedName("Province")
        val province: String?,
        @SerializedName("District")
        val district: String?,
        @SerializedName("Municipality")
        val municipality: String?,
        @SerializedName("WardNo")
        val wardNo: Int,
        @SerializedName("Tole")
        val tole: String?,
        @SerializedName("FullAddress")
        val fullAddress: String?
    )

    // One qualification of the employee; only the degree name is mapped, and Gson drops any other
    // keys in the item.
    data class QualificationColl(
        @SerializedName("DegreeName")
        val degreeName: String?
    )

    // One past job: the organization and the years spent there, counted in whole years. years
    // reads as 0 when the server leaves it out.
    data class WorkExperienceColl(
        @SerializedName("Organization")
        val organization: String?,
        @SerializedName("Years")
        val years: Int
    )
}
