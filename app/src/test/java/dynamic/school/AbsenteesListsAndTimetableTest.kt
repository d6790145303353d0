/*
 * Robolectric tests that log in as teacher, admin or student through AppDriver and drive the real
 * screens against its fake server. Each test moves by tapping visible text, waits for the expected
 * text or toast, then checks that rows which must not appear are absent. The date test first puts
 * its own attendance records on the server.
 */
package dynamic.school

import android.view.View
import android.widget.GridView
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** The teacher's absentees of a day, the admin's student and transport lists, the time table and exam schedule. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class AbsenteesListsAndTimetableTest : AppDriver() {

    /**
     * Read once per test instance, so the server records and the picked day agree on what today
     * is.
     */
    private val today = LocalDate.now()

    /**
     * Each user's password is the user name plus "123", and the Logout text marks a finished
     * login.
     */
    private fun logInAs(user: String): MainActivity {
        val activity = openLogin()
        logIn(activity, user, user + "123")
        waitFor(activity, "Logout")
        idle(1000) // the teacher's home keeps the classes and sections meanwhile
        return activity
    }

    private fun openAbsentees(activity: MainActivity) {
        tap(screen(activity), "Options")
        tap(screen(activity), "Absentee")
    }

    /**
     * Waits until the newest toast has exactly this text; older toasts do not count.
     */
    private fun toast(text: String) = idleUntil { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun theStudentsMarkedAbsentAreTheDaysAbsentees() {
        val activity = logInAs("teacher")
        tap(screen(activity), "Attendance")
        val spinner = activity.findViewById<Spinner>(R.id.spinnerClass)
        idleUntil { (spinner.adapter?.count ?: 0) > 1 }
        spinner.setSelection(1)
        val rows = activity.findViewById<RecyclerView>(R.id.rvStudentList)
        idleUntil { rows.isShown && rows.findViewHolderForAdapterPosition(1) != null }
        rows.findViewHolderForAdapterPosition(1)!!.itemView.findViewById<View>(R.id.cbPresent).performClick() // Gita Rai absent
        tap(screen(activity), "Save Attendance")
        toast("Attendance saved")
        openAbsentees(activity)
        // Absentee rows read "roll. name (class section)", and only the unticked student may
        // appear.
        val shown = waitFor(activity, "2. Gita Rai (Ten A)")
        assertFalse(shown, shown.contains("Sam Student"))
    }

    @Test
    fun aPickedDateReloadsTheAbsenteesOfThatDate() {
        // Another day of this month that is never today: the 1st, or the 2nd when today is the
        // 1st. On the 15th, for example, it is the 1st.
        val other = today.withDayOfMonth(if (today.dayOfMonth == 1) 2 else 1)
        // Student 2 has Attendance 2 today. On the other day student 1 has 2 and student 2 has 1.
        // The assertions below expect only each day's value-2 record to be listed.
        server.put("Attendance", JsonParser.parseString("""[{"ClassId": 1, "SectionId": 1, "ForDate": "$today", "StudentId": 2, "Attendance": 2},
            {"ClassId": 1, "SectionId": 1, "ForDate": "$other", "StudentId": 1, "Attendance": 2},
            {"ClassId": 1, "SectionId": 1, "ForDate": "$other", "StudentId": 2, "Attendance": 1}]"""))
        val activity = logInAs("teacher")
        tap(screen(activity), "Attendance")
        openAbsentees(activity)
        waitFor(activity, "2. Gita Rai (Ten A)")

        activity.findViewById<View>(R.id.tvDate).performClick()
        idle(500)
        // The date picker is the latest dialog still showing, and its day cells are searched
        // inside it.
        val picker = ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView
        // A day cell is a TextView inside a GridView whose text is the day number. Clicking it
        // through the GridView selects it as a tap would.
        val day = find(picker) { it is TextView && it.text == "${other.dayOfMonth}" && it.parent is GridView }!!
        (day.parent as GridView).let { it.performItemClick(day, it.getPositionForView(day), 0) }
        tap(picker, "OK")
        val shown = waitFor(activity, "1. Sam Student (Ten A)")
        assertFalse(shown, shown.contains("Gita Rai"))
        // The date label must show the picked day exactly as formatDate renders it.
        assertEquals(dynamic.school.utils.DateFormatter.formatDate("$other"), activity.findViewById<TextView>(R.id.tvDate).text.toString())
    }

    @Test
    fun theAdminListsTheStudentsAndTheVehicles() {
        val activity = logInAs("admin")
        tap(screen(activity), "Student List")
        waitFor(activity, "Ten A")
        tap(screen(activity), "Kiran Thapa")
        toast("Kiran Thapa: Roll No 1")
        back(activity)
        tap(screen(activity), "Transport List")
        waitFor(activity, "Ba 3 Kha 5678")
        tap(screen(activity), "Ba 2 Kha 1234")
        toast("Ram Thapa: 9800000010")
    }

    @Test
    fun theTeachersTimetableShowsTheClassesTheyTakeByDay() {
        val activity = logInAs("teacher")
        activity.findViewById<View>(R.id.btnTimetable).performClick()
        // A teacher's rows end with the class and section in brackets, and no English period may
        // appear.
        val shown = waitFor(activity, "Sunday\n1. 10:00 - 10:45 Mathematics (Ten A)")
        assertFalse(shown, shown.contains("English"))
        waitFor(activity, "Monday\n1. 10:00 - 10:45 Science (Ten A)")
    }

    @Test
    fun theStudentSeesTheClassTimetableAndTheExamSchedule() {
        val activity = logInAs("student")
        tap(screen(activity), "Time Table")
        // A student's rows end with the teacher's name instead.
        waitFor(activity, "Sunday\n1. 10:00 - 10:45 Mathematics (Tara Teacher)")
        back(activity)
        tap(screen(activity), "Exam Schedule")
        // Only the Mathematics exam is expected on Wednesday, and no Science row may appear.
        val shown = waitFor(activity, "Wednesday\n1. 11:00 - 14:00 Mathematics Exam (Tara Teacher)")
        assertFalse(shown, shown.contains("Science"))
    }
}
