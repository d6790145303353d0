package dynamic.school.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale

/** Server dates and times as the screens show them. */
object DateFormatter {
    /** "2027-01-05T00:00:00" → "05 Jan 2027"; null → "". */
    fun formatDate(date: String?): String {
        if (date == null) return ""
        return try {
            SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH)
                .format(SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).parse(date.substringBefore("T"))!!)
        } catch (e: ParseException) {
            date
        }
    }

    /** "14:30:00", "14:30" or "02:30 PM" → "02:30 PM"; any other text is shown as it is. */
    fun formatTime(time: String): String {
        for (pattern in listOf("hh:mm a", "HH:mm:ss", "HH:mm")) {
            try {
                val parser = SimpleDateFormat(pattern, Locale.ENGLISH).apply { isLenient = false }
                return SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(parser.parse(time)!!)
            } catch (e: ParseException) {
            }
        }
        return time
    }

    /** "2027-01-05T14:30:00" → "05 Jan 2027 02:30 PM"; a date alone → formatDate; null → "". */
    fun formatDateTime(dateTime: String?): String {
        if (dateTime == null) return ""
        val time = dateTime.substringAfter("T", "")
        return if (time.isEmpty()) formatDate(dateTime) else formatDate(dateTime) + " " + formatTime(time.substringBefore("."))
    }
}
