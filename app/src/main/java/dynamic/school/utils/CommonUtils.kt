package dynamic.school.utils

/** Small helpers of the forms. */
object CommonUtils {
    /** A server value as a form shows it: null (or the text "null") as empty. */
    @JvmStatic
    fun toDisplayText(value: String?): CharSequence = if (value == null || value == "null") "" else value
}
