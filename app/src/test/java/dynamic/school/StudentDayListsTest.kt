/*
 * Covers the student's attendance, homework, assignment and online class pages, each opened from
 * the student home. Attendance records are written to the server with the current Nepali year and
 * month from toNepaliDate, so they match whatever month the test runs in. The pages listed by day
 * are driven through pickDate, which switches the Material date picker to text input and types the
 * day in MM/dd/yyyy form.
 */
package dynamic.school

import android.view.View
import android.widget.EditText
import androidx.fragment.app.DialogFragment
import com.google.gson.JsonParser
import com.puskal.merocalendar.toNepaliDate
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.MainActivity
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

/** The student's attendance of the month, homework and assignments of a day and online classes of a day. */
@RunWith(RobolectricTestRunner::class)
class StudentDayListsTest : AppDriver() {

    /** Taps the screen's date and picks [day] ("MM/dd/yyyy") in the picker's text field. */
    private fun pickDate(activity: MainActivity, day: String) {
        activity.findViewById<View>(R.id.tvDate).performClick()
        idle(300)
        // The picker belongs to the current page, the primary navigation fragment of the fragment
        // at R.id.fragment, so it is looked up by its date_picker tag in that page's child
        // manager.
        val page = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!.childFragmentManager.primaryNavigationFragment!!
        val picker = page.childFragmentManager.findFragmentByTag("date_picker") as DialogFragment
        val dialog = picker.requireDialog().window!!.decorView
        // The header toggle switches the picker from the calendar to its text field.
        dialog.findViewById<View>(R.id.mtrl_picker_header_toggle).performClick()
        idle(300)
        (find(dialog) { it is EditText } as EditText).setText(day)
        dialog.findViewById<View>(R.id.confirm_button).performClick()
        idle(300)
    }

    @Test
    fun theStudentSeesTheAttendanceOfTheMonth() {
        val month = Calendar.getInstance().toNepaliDate()!!
        // Only student 1's records for the current month should show. Day 3 is in the next month
        // (month % 12 + 1 turns 12 into 1 with the same year) and Day 4 belongs to student 2, so
        // no Late may appear.
        server.put("StudentAttendance", JsonParser.parseString("""[
            {"StudentId": 1, "Year": ${month.year}, "Month": ${month.month}, "Day": 1, "AttendanceType": "Present"},
            {"StudentId": 1, "Year": ${month.year}, "Month": ${month.month}, "Day": 2, "AttendanceType": "Absent"},
            {"StudentId": 1, "Year": ${month.year}, "Month": ${month.month % 12 + 1}, "Day": 3, "AttendanceType": "Late"},
            {"StudentId": 2, "Year": ${month.year}, "Month": ${month.month}, "Day": 4, "AttendanceType": "Late"}]"""))
        val activity = openFromStudentHome("Attendance")
        val shown = waitFor(activity, "Day 2: Absent")
        assertFalse(shown, shown.contains("Late"))
    }

    @Test
    fun theMonthsTitleHidesAndShowsTheList() {
        val month = Calendar.getInstance().toNepaliDate()!!
        server.put("StudentAttendance", JsonParser.parseString(
            """[{"StudentId": 1, "Year": ${month.year}, "Month": ${month.month}, "Day": 1, "AttendanceType": "Present"}]"""))
        val activity = openFromStudentHome("Attendance")
        waitFor(activity, "Day 1: Present")
        // Tapping the month's title hides the list, and tapping it again brings the list back.
        tap(screen(activity), "Attendance of ${month.year}/${month.month}")
        assertFalse(visibleText(screen(activity)).contains("Day 1: Present"))
        tap(screen(activity), "Attendance of ${month.year}/${month.month}")
        waitFor(activity, "Day 1: Present")
    }

    @Test
    fun theStudentSeesTheHomeworkAndAssignmentsOfThePickedDate() {
        val activity = openFromStudentHome("Homework")
        pickDate(activity, "01/04/2027")
        waitFor(activity, "Mathematics")
        // Back returns to the student home so that the Assignment entry can be tapped.
        back(activity)
        tap(screen(activity), "Assignment")
        pickDate(activity, "01/03/2027")
        waitFor(activity, "Science")
    }

    @Test
    fun aPickedDateReloadsTheListForThatDate() {
        val activity = openFromStudentHome("Homework")
        pickDate(activity, "01/04/2027")
        waitFor(activity, "Mathematics")
        pickDate(activity, "01/05/2027")
        waitFor(activity, "05 Jan 2027")
        // Polled, since the old date's rows can still be on screen right after the new date's
        // heading appears.
        idleUntil { !visibleText(screen(activity)).contains("Mathematics") }
        // The other class's homework of that day is not the student's.
        assertFalse(visibleText(screen(activity)).contains("Science"))
    }

    @Test
    fun theStudentSeesTheOnlineClassesOfThePickedDate() {
        val activity = openFromStudentHome("Online Class")
        pickDate(activity, "01/04/2027")
        waitFor(activity, "Mathematics")
    }
}
