package dynamic.school.data.enums

/** The attendance types that count as present, upper-cased. */
object AttendanceType {
    val PRESENT_TYPES = setOf("PRESENT", "LATE")
}
