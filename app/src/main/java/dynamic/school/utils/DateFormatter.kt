package dynamic.school.utils

import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Calendar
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

    /** "14:30:00", "14:30", "02:30 PM" or a date-time "…T14:30:00" → "02:30 PM"; any other text is shown as it is. */
    fun formatTime(time: String): String {
        for (pattern in listOf("hh:mm a", "HH:mm:ss", "HH:mm")) {
            try {
                val parser = SimpleDateFormat(pattern, Locale.ENGLISH).apply { isLenient = false }
                return SimpleDateFormat("hh:mm a", Locale.ENGLISH).format(parser.parse(time.substringAfter('T'))!!)
            } catch (e: ParseException) {
            }
        }
        return time
    }

    /** An AD date as the event screens show it: the same as [formatDate]. */
    fun format(date: String?): String = formatDate(date)

    /** The day [offset] days from today, as "yyyy-MM-dd". */
    fun getDate(offset: Int): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, offset) }.time)

    /** A date (with or without its time) as the class test shows it: the same as [formatDate]. */
    fun toDisplayDate(date: String): String = formatDate(date)

    /** The UTC day of a date picker's milliseconds, as "yyyy-MM-dd". */
    fun formatMillis(millis: Long): String =
        SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).apply { timeZone = java.util.TimeZone.getTimeZone("UTC") }.format(millis)

    /** The start (00:00) of the day of an AD date "yyyy-MM-dd…"; null or unreadable → 1 Jan 1970. */
    fun parseCalendar(date: String?): Calendar {
        val calendar = Calendar.getInstance().apply { timeInMillis = 0 }
        if (date == null) return calendar
        try {
            val day = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).apply { isLenient = false }
                .parse(date.substringBefore("T"))!!
            calendar.time = day
        } catch (e: ParseException) {
        }
        return calendar
    }

    /** A time of day ("10:00 AM", "14:30:00", "14:30") as milliseconds after midnight; else null. */
    fun parseTime(time: String?): Long? {
        if (time == null) return null
        for (pattern in listOf("hh:mm a", "HH:mm:ss", "HH:mm")) {
            try {
                val parsed = SimpleDateFormat(pattern, Locale.ENGLISH).apply { isLenient = false }.parse(time.trim())!!
                val c = Calendar.getInstance().apply { this.time = parsed }
                return ((c.get(Calendar.HOUR_OF_DAY) * 60L + c.get(Calendar.MINUTE)) * 60L + c.get(Calendar.SECOND)) * 1000L
            } catch (e: ParseException) {
            }
        }
        return null
    }

    /** "2027-01-05T14:30:00" → "05 Jan 2027 02:30 PM"; a date alone → formatDate; null → "". */
    fun formatDateTime(dateTime: String?): String {
        if (dateTime == null) return ""
        val time = dateTime.substringAfter("T", "")
        return if (time.isEmpty()) formatDate(dateTime) else formatDate(dateTime) + " " + formatTime(time.substringBefore("."))
    }
}
