package dynamic.school.data.model.studentmodel

import com.google.gson.annotations.SerializedName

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
    val signaturePath: String
)
