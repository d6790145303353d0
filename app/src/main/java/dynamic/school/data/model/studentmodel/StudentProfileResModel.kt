/*
 * Parses the student profile. The first ten fields are required, while contact, e-mail, caste,
 * parents and permanent address default to null.
 */
package dynamic.school.data.model.studentmodel

import com.google.gson.annotations.SerializedName

/**
 * The six nullable fields are among those the StdUpdate request models change. bloodGroup is also
 * updated there but is non-null here, so an edit screen can prefill it directly.
 */
data class StudentProfileResModel(
    @SerializedName("Name")
    val name: String,
    @SerializedName("ClassName")
    val className: String,
    @SerializedName("SectionName")
    val sectionName: String,
    @SerializedName("HouseName")
    val houseName: String,
    @SerializedName("BloodGroup")
    val bloodGroup: String,
    @SerializedName("BoardRegNo")
    val boardRegNo: String,
    @SerializedName("RollNo")
    val rollNo: Int,
    @SerializedName("StudentId")
    val studentId: Int,
    @SerializedName("PhotoPath")
    val photoPath: String,
    @SerializedName("SignaturePath")
    val signaturePath: String,
    @SerializedName("ContactNo")
    val contactNo: String? = null,
    @SerializedName("Email")
    val email: String? = null,
    @SerializedName("Caste")
    val caste: String? = null,
    @SerializedName("FatherName")
    val fatherName: String? = null,
    @SerializedName("MotherName")
    val motherName: String? = null,
    @SerializedName("PermanentAddress")
    val permanentAddress: String? = null
)
