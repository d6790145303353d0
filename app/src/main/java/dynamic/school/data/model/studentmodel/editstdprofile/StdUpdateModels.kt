package dynamic.school.data.model.studentmodel.editstdprofile

import com.google.gson.annotations.SerializedName

/** The signed-in student's new phone number and e-mail address. */
data class StdUpdateContactInfo(
    @SerializedName("ContactNo")
    val contactNo: String,
    @SerializedName("Email")
    val email: String
)

/** The signed-in student's new parents' names. */
data class StdUpdateParentDetails(
    @SerializedName("FatherName")
    val fatherName: String,
    @SerializedName("MotherName")
    val motherName: String
)

/** The signed-in student's new permanent address. */
data class StdUpdatePermanentAddress(
    @SerializedName("PermanentAddress")
    val permanentAddress: String
)

/** The signed-in student's new blood group and caste (a name of the caste list). */
data class StdUpdatePersonalInfo(
    @SerializedName("BloodGroup")
    val bloodGroup: String,
    @SerializedName("Caste")
    val caste: String
)
