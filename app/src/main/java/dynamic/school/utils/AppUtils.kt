package dynamic.school.utils

/** Small text helpers of the screens. */
object AppUtils {
    /** The first word of [text] (a user's first name), "" for none. */
    @JvmStatic
    fun getFirstWord(text: String?): String =
        text?.trim()?.split(Regex("\\s+"))?.firstOrNull().orEmpty()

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
