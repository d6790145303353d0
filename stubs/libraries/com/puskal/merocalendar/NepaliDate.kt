// Stand-in for the Nepali-calendar module (com.puskal.merocalendar), which is not served.
package com.puskal.merocalendar

import java.util.Calendar
import java.util.GregorianCalendar
import java.util.TimeZone

/** A Bikram Sambat (BS) date: month 1 is Baisakh, 12 is Chaitra; day 1 is the month's first day. */
data class NepaliDate(val year: Int, val month: Int, val day: Int)

/** The first BS year of the table below. */
private const val FIRST_YEAR = 2081

/** Days of each BS month, Baisakh to Chaitra, for 2081 to 2085 BS. */
private val MONTH_DAYS = arrayOf(
    intArrayOf(31, 32, 31, 32, 31, 30, 30, 30, 29, 30, 29, 31), // 2081
    intArrayOf(31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30), // 2082
    intArrayOf(31, 31, 32, 31, 31, 31, 30, 29, 30, 29, 30, 30), // 2083
    intArrayOf(31, 32, 31, 32, 31, 30, 30, 30, 29, 29, 30, 31), // 2084
    intArrayOf(30, 32, 31, 32, 31, 30, 30, 30, 29, 30, 29, 31), // 2085
)

/** The AD date (year, month, day) of 1 Baisakh of each year of [MONTH_DAYS]. */
private val NEW_YEAR_AD = arrayOf(
    intArrayOf(2024, 4, 13), // 2081
    intArrayOf(2025, 4, 14), // 2082
    intArrayOf(2026, 4, 14), // 2083
    intArrayOf(2027, 4, 14), // 2084
    intArrayOf(2028, 4, 14), // 2085
)

/** Days since 1 Jan 1970 of an AD date, counted on the UTC calendar (no daylight-saving shifts). */
private fun epochDay(year: Int, month: Int, day: Int): Long {
    val utc = GregorianCalendar(TimeZone.getTimeZone("UTC")).apply {
        clear()
        set(year, month - 1, day)
    }
    return utc.timeInMillis / 86_400_000L
}

/**
 * The BS date of this calendar's AD day (its year, month and day of month). The stand-in knows
 * 13 Apr 2024 (1 Baisakh 2081) to 13 Apr 2029 (end of Chaitra 2085); other days give null.
 */
fun Calendar.toNepaliDate(): NepaliDate? {
    val day = epochDay(get(Calendar.YEAR), get(Calendar.MONTH) + 1, get(Calendar.DAY_OF_MONTH))
    for (i in NEW_YEAR_AD.indices.reversed()) {
        var offset = day - epochDay(NEW_YEAR_AD[i][0], NEW_YEAR_AD[i][1], NEW_YEAR_AD[i][2])
        if (offset < 0) continue
        MONTH_DAYS[i].forEachIndexed { m, length ->
            if (offset < length) return NepaliDate(FIRST_YEAR + i, m + 1, offset.toInt() + 1)
            offset -= length
        }
        return null
    }
    return null
}
