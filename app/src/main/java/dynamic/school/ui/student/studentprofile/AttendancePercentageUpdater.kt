package dynamic.school.ui.student.studentprofile

import dynamic.school.data.enums.AttendanceType
import dynamic.school.data.model.studentmodel.StudentGetAttendanceResponse
import dynamic.school.utils.AppUtils
import java.util.Locale

/**
 * Counts the attendance records whose type is one of [AttendanceType.PRESENT_TYPES] and shows
 * their share of all records as the profile's yearly attendance percentage.
 */
internal class AttendancePercentageUpdater(
    private val fragment: StudentProfileFragment
) : (StudentGetAttendanceResponse) -> Unit {
    override fun invoke(response: StudentGetAttendanceResponse) {
        val totalDays = response.dataColl.size
        val present = response.dataColl.count {
            // Uppercased with Locale.ROOT so the match ignores case and the device locale;
            // PRESENT_TYPES must therefore hold uppercase values.
            it.attendanceType.uppercase(Locale.ROOT) in AttendanceType.PRESENT_TYPES
        }
        val percent = if (totalDays == 0) 0.0 else present.toDouble() / totalDays * 100
        fragment.showToast(percent.toString())
        fragment.binding.pbCurrentYearAttendance.setProgress(percent.toInt())
        fragment.binding.tvYearlyAttendancePercentage.text =
            AppUtils.formatPercentage(percent) + "%"
    }
}
