/*
 * Holds one student record parsed from JSON by Gson, with each property bound by its annotation to
 * a capitalized server key such as StudentId or RollNo.
 */
package dynamic.school.data.model.teachermodel

import com.google.gson.annotations.SerializedName

/**
 * The isCheck flag has no key annotation, and it is a var, like attendance, lateMin and remarks,
 * so these four can be changed after parsing. ClassId, SectionId, Attendance, LateMin, Remarks and
 * both DOB fields are typed nullable, so code that reads them has to handle null.
 */
data class StudentListResModel(
    @SerializedName("StudentId")
    val studentId: Int,
    @SerializedName("AutoNumber")
    val autoNumber: Int,
    @SerializedName("RegdNo")
    val regdNo: String,
    @SerializedName("ClassName")
    val className: String,
    @SerializedName("SectionName")
    val sectionName: String,
    @SerializedName("RollNo")
    val rollNo: Int,
    @SerializedName("Name")
    val name: String,
    @SerializedName("Gender")
    val gender: String,
    @SerializedName("FatherName")
    val fatherName: String,
    @SerializedName("Address")
    val address: String,
    @SerializedName("PhotoPath")
    val photoPath: String,
    @SerializedName("EnrollNo")
    val enrollNo: Int,
    @SerializedName("CardNo")
    val cardNo: Int,
    @SerializedName("UserName")
    val userName: String,
    @SerializedName("ClassId")
    val classId: Int?,
    @SerializedName("SectionId")
    val sectionId: Int?,
    var isCheck:Boolean = false,
    @SerializedName("Attendance")
    var attendance: Int?,
    @SerializedName("LateMin")
    var lateMin: Int?,
    @SerializedName("Remarks")
    var remarks: String?,
    @SerializedName("BoardRegdNo")
    val boardRegdNo: String = "",
    @SerializedName("ContactNo")
    val contactNo: String = "",
    @SerializedName("DOB_AD")
    val dOBAD: String? = null,
    @SerializedName("DOB_BS")
    val dOBBS: String? = null,
    @SerializedName("Pwd")
    val pwd: String = ""
)
