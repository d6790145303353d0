package dynamic.school.ui.common.studentremarks

/** A student that remarks can be given to, from either the class teacher's or the admin's list. */
data class StudentItem(
    val studId: Int,
    val studentName: String,
    val className: String,
    val sectionName: String,
    val rollNumber: Int
)
