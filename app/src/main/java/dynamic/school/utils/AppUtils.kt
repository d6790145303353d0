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

    /** A percentage with two decimals, e.g. 66.67; "0.00" for none (NaN). */
    @JvmStatic
    fun formatPercentage(percent: Double): String = (if (percent.isNaN()) 0.0 else percent).formatWithOnlyTwoPlaces()

    /** [text] as a person's name is shown (see formatName). */
    @JvmStatic
    fun formatName(text: String?): String = text.formatName()
    /**
     * Shows message as a toast, long when [long]; [kind] says what it reports (0 information,
     * 1 success, 2 a refused input) and is shown the same way.
     */
    @JvmStatic
    fun showToast(context: android.content.Context, message: String, long: Boolean, kind: Int) {
        android.widget.Toast.makeText(
            context, message, if (long) android.widget.Toast.LENGTH_LONG else android.widget.Toast.LENGTH_SHORT
        ).show()
    }
}

/** This number with exactly two decimals, e.g. 75.0 gives "75.00". */
fun Double.formatWithOnlyTwoPlaces(): String = String.format(java.util.Locale.ENGLISH, "%.2f", this)
