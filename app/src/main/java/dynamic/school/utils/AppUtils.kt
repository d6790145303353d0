package dynamic.school.utils

/** Small text helpers of the screens. */
object AppUtils {
    /** The first word of [text] (a user's first name), "" for none. */
    @JvmStatic
    fun getFirstWord(text: String?): String =
        text?.trim()?.split(Regex("\\s+"))?.firstOrNull().orEmpty()

    /** An amount with thousands separators and two decimals: 1500.5 → "1,500.50". */
    @JvmStatic
    fun formatAmount(amount: Double): String = String.format(java.util.Locale.ENGLISH, "%,.2f", amount)
}
