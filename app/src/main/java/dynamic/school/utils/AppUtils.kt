package dynamic.school.utils

/** Small text helpers of the screens. */
object AppUtils {
    /** The first word of [text] (a user's first name), "" for none. */
    @JvmStatic
    fun getFirstWord(text: String?): String =
        text?.trim()?.split(Regex("\\s+"))?.firstOrNull().orEmpty()
}
