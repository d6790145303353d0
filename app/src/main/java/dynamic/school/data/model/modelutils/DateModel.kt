package dynamic.school.data.model.modelutils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** A day picked in the date picker, as its UTC midnight in milliseconds. */
class DateModel(private val millis: Long) {
    fun getTimeInMillis(): Long = millis

    /** The day as the forms show and send it, e.g. "2024-05-01". */
    fun getDisplayFormattedDate(): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(millis))
}
