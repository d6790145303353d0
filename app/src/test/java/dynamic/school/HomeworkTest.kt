/*
 * Drives the teacher's homework screens, the student record actions and the leave request form
 * through the running app under Robolectric, checking both what the screen shows and what the fake
 * server stores. Every test starts from openAsTeacher, which logs in and opens one home menu
 * entry. Homework rows are seeded as JSON built by homework(), and the same server is read back
 * after each action. Dialog steps follow a fixed order: tap the row, then the dialog's button,
 * then wait for the toast that shows the request finished.
 */
package dynamic.school

import android.app.Dialog
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.viewpager2.widget.ViewPager2
import com.google.gson.JsonParser
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** The teacher's homework and assignments, student record (notice, remarks) and leave request. */
@RunWith(RobolectricTestRunner::class)
class HomeworkTest : AppDriver() {

    /** Logs the teacher in and opens the menu entry. */
    private fun openAsTeacher(entry: String): MainActivity {
        // Each test opens a fresh login screen, so no session or screen is carried over from an
        // earlier test.
        val activity = openLogin()
        logIn(activity, "teacher", "teacher123")
        waitFor(activity, entry)
        // The wait comes before the tap so the menu entry leads to a screen whose class and
        // section lists are already loaded.
        idle(1000) // the home keeps the classes and sections meanwhile
        tap(screen(activity), entry)
        return activity
    }

    private fun type(activity: MainActivity, id: Int, text: String) {
        activity.findViewById<EditText>(id).setText(text)
    }

    /**
     * Taking the last dialog that is still showing skips dismissed dialogs that Robolectric keeps
     * in its list; if none is showing, last throws and the test fails at that step.
     */
    private fun dialog(): View = ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView

    /** Shows the work of the first class row. */
    private fun expand(activity: MainActivity) {
        // Only the first expand button in the view tree is clicked, so only the first class row
        // opens.
        activity.findViewById<View>(R.id.expandButton).performClick()
        idle(300)
    }

    /**
     * Passes only when the newest toast has exactly this text; an older toast with the same text
     * left over from a previous step would also pass.
     */
    private fun toast(text: String) = idleUntil { ShadowToast.getTextOfLatestToast() == text }

    /**
     * The value is computed once per test instance as an ISO yyyy-MM-dd date, the same format the
     * date fields and the seeded JSON use.
     */
    private val today = LocalDate.now().toString()

    /**
     * The given date fills both the assign time (09:00) and the deadline (midnight), so a row
     * given today is also due today. "false" appears only in IsSubmissionRequired, which lets
     * callers flip that flag with a plain text replace.
     */
    private fun homework(id: Int, description: String, given: String) = """{"Kind": "Homework", "HomeWorkId": $id,
        "AssignmentId": 0, "IsSubmissionRequired": false, "ClassName": "Ten", "SectionName": "A", "SubjectName": "Mathematics",
        "Description": "$description", "AsignDateTimeAD": "${given}T09:00:00", "DeadlineDateAD": "${given}T00:00:00"}"""

    @Test
    fun anAddedHomeworkIsListed() {
        val activity = openAsTeacher("Homework")
        waitFor(activity, "Add")
        tap(screen(activity), "Add")
        waitFor(activity, "Add Homework")
        type(activity, R.id.etSubject, "English")
        type(activity, R.id.etDescription, "Write an essay on rivers")
        type(activity, R.id.etDeadline, today)
        tap(screen(activity), "Save")
        toast("Homework added")

        // Two spaces and a count make up the class row title; "(1)" means exactly the one new
        // homework is listed under Ten A.
        waitFor(activity, "Ten - A  (1)")
        expand(activity)
        waitFor(activity, "Write an essay on rivers")
        assertTrue(server.stored("Homework").toString().contains("Write an essay on rivers"))
    }
    @Test
    fun aHomeworkIsEditedAndDeleted() {
        // Replacing the stored list with one entry makes "Exercise 1" the only row, so tapping
        // that text cannot hit another homework.
        server.put("Homework", JsonParser.parseString("[${homework(5, "Exercise 1", today)}]"))
        val activity = openAsTeacher("Homework")
        waitFor(activity, "Ten - A  (1)")
        expand(activity)
        tap(screen(activity), "Exercise 1")
        tap(dialog(), "Edit")
        waitFor(activity, "Edit Homework")
        assertEquals("Exercise 1", activity.findViewById<EditText>(R.id.etDescription).text.toString())
        type(activity, R.id.etDescription, "Exercise 2")
        tap(screen(activity), "Save")
        toast("Homework updated")

        // The list is rebuilt after the edit, so the row has to be expanded again before the
        // edited text can be tapped.
        waitFor(activity, "Ten - A  (1)")
        expand(activity)
        tap(screen(activity), "Exercise 2")
        tap(dialog(), "Delete")
        toast("Homework deleted")
        assertEquals(0, server.stored("Homework").asJsonArray.size())
        idleUntil { !visibleText(screen(activity)).contains("Exercise 2") }
    }

    @Test
    fun theListShowsTheWorkGivenInTheChosenDays() {
        // Sixty days back falls outside the range shown on first opening, which the "(1)" wait
        // below relies on; a from date of 90 days back takes in both rows and gives "(2)".
        val old = LocalDate.now().minusDays(60).toString()
        server.put("Homework", JsonParser.parseString("[${homework(1, "Recent work", today)}, ${homework(2, "Old work", old)}]"))
        val activity = openAsTeacher("Homework")
        waitFor(activity, "Ten - A  (1)")
        type(activity, R.id.etFromDate, LocalDate.now().minusDays(90).toString())
        tap(screen(activity), "Show")
        waitFor(activity, "Ten - A  (2)")

        // An empty from date must be refused before any request goes out.
        type(activity, R.id.etFromDate, "")
        tap(screen(activity), "Show")
        toast("DateFrom and DateTo are required")

        tap(screen(activity), "Summary")
        waitFor(activity, "Not Done(2)")
    }

    @Test
    fun aHomeworkWithoutItsTextOrDeadlineIsNotSent() {
        val activity = openAsTeacher("Homework")
        waitFor(activity, "Add")
        tap(screen(activity), "Add")
        type(activity, R.id.etSubject, "English")
        tap(screen(activity), "Save")
        assertEquals("Required", activity.findViewById<EditText>(R.id.etDescription).error)
        assertEquals("Required", activity.findViewById<EditText>(R.id.etDeadline).error)
        // The Add form is opened without seeding, so the server still holds its three default
        // homeworks; a count of 3 shows the form sent nothing.
        assertEquals(3, server.stored("Homework").asJsonArray.size()) // only the seeded ones
    }

    /** The rows of the homework details' tab page on screen. */
    private fun shownTab(activity: MainActivity): List<String> {
        // ViewPager2 holds its pages in an internal RecyclerView, which is its first child. The
        // page whose left edge is 0 is the one in view, and single fails if zero or several pages
        // sit there.
        val pages = activity.findViewById<ViewPager2>(R.id.viewPager).getChildAt(0) as ViewGroup
        val page = (0 until pages.childCount).map { pages.getChildAt(it) }.single { it.left == 0 }
        return visibleText(page).lines().filter { it.isNotBlank() }
    }

    @Test
    @Config(qualifiers = "h1000dp") // room for every row of a tab
    fun theHandedInHomeworksTabsListTheirStudentsByRollNumber() {
        // Flipping the only "false" makes submission required, which the Check action and its tabs
        // need.
        server.put("Homework", JsonParser.parseString("[${homework(9, "Essay", today).replace("false", "true")}]"))
        val students = listOf("Sam Student" to "Pending", "Gita Rai" to "RE-DO-DONE", "Hari Lama" to "Submitted",
            "Mina KC" to "Pending", "Ram Shah" to "RE-DO-DONE", "Sita Gurung" to "RE-DO-PENDING")
        // RollNo is 6 - i, so the list order is reversed: Sam Student (i 0) is roll 6 and Sita
        // Gurung (i 5) is roll 1, and sorting by roll has to reorder them.
        server.put("Students", JsonParser.parseString(students.mapIndexed { i, (name, _) ->
            """{"StudentId": ${i + 1}, "Name": "$name", "RollNo": ${6 - i}, "ClassName": "Ten", "SectionName": "A"}""" }.toString()))
        // Pending students get no submission record at all, so that tab must come from students
        // who have no record.
        server.put("HomeworkSubmissions", JsonParser.parseString(students.mapIndexedNotNull { i, (_, status) ->
            if (status == "Pending") null else """{"HomeWorkId": 9, "StudentId": ${i + 1}, "SubmitStatus": "$status"}""" }.toString()))
        val activity = openAsTeacher("Homework")
        waitFor(activity, "Ten - A  (1)")
        expand(activity)
        tap(screen(activity), "Check")
        waitFor(activity, "Mathematics")
        // Mina KC (roll 3) and Sam Student (roll 6) have no record, and they are listed by roll
        // number rather than in seeding order.
        assertEquals(listOf("3. Mina KC (Pending)", "6. Sam Student (Pending)"), shownTab(activity))
        tap(screen(activity), "In progress")
        // Every student with a record is in progress, sorted by roll: Sita 1, Ram 2, Hari 4, Gita
        // 5.
        assertEquals(listOf("1. Sita Gurung (RE-DO-PENDING)", "2. Ram Shah (RE-DO-DONE)", "4. Hari Lama (Submitted)",
            "5. Gita Rai (RE-DO-DONE)"), shownTab(activity))
        tap(screen(activity), "Completed")
        // Only RE-DO-DONE counts as completed; Hari's plain Submitted does not.
        assertEquals(listOf("2. Ram Shah (RE-DO-DONE)", "5. Gita Rai (RE-DO-DONE)"), shownTab(activity))
    }

    @Test
    fun theTeacherSendsANoticeToTheSelectedStudents() {
        val activity = openAsTeacher("Student Record")
        waitFor(activity, "Gita Rai")
        assertTrue(visibleText(screen(activity)).contains("Sam Student"))
        // Kiran Thapa is seeded in class Nine, so leaving that name out shows the list is limited
        // to the teacher's class.
        assertFalse(visibleText(screen(activity)).contains("Kiran Thapa")) // class Nine
        tap(screen(activity), "Select all")
        tap(screen(activity), "Send Notice")
        dialog().findViewById<EditText>(R.id.etTitle).setText("Picnic")
        dialog().findViewById<EditText>(R.id.etDescription).setText("Bring lunch on Friday")
        tap(dialog(), "Send")
        toast("Notice sent")
        val notice = server.stored("StudentNotices").asJsonArray[0].asJsonObject
        // Select all over the seeded Ten A students gives ids 1 and 2, sent as one comma-joined
        // string.
        assertEquals("1,2", notice["StudentIdColl"].asString)
        assertEquals("Picnic", notice["Title"].asString)
    }

    @Test
    fun theTeacherRemarksOnTheSelectedStudents() {
        val activity = openAsTeacher("Student Record")
        waitFor(activity, "Gita Rai")
        tap(screen(activity), "Select all")
        tap(screen(activity), "Add Remarks")
        // Submitting before the spinner holds its three remark types would send no type, so the
        // test waits for the list to load.
        idleUntil { dialog().findViewById<android.widget.Spinner>(R.id.spRemarksType).adapter?.count == 3 }
        dialog().findViewById<EditText>(R.id.etDescription).setText("Helped a classmate")
        tap(dialog(), "Submit")
        toast("Remarks saved")
        val remarks = server.stored("Remarks").toString()
        assertTrue(remarks.contains("\"Helped a classmate\""))
    }

    @Test
    fun aLeaveRequestIsSent() {
        val activity = openAsTeacher("Leave Request")
        waitFor(activity, "Send request")
        idle(500)
        // Setting the dropdown text directly stands in for a pick; the stored LeaveTypeId of 1
        // below shows "Sick Leave" is matched by its name.
        activity.findViewById<TextView>(R.id.leaveTypeDropdown).text = "Sick Leave"
        type(activity, R.id.etFromDate, "2027-01-10")
        type(activity, R.id.etToDate, "2027-01-12")
        type(activity, R.id.etReason, "Fever")
        tap(screen(activity), "Send request")
        toast("Leave request sent")
        val leave = server.stored("LeaveRequests").asJsonArray[0].asJsonObject
        assertEquals(1, leave["LeaveTypeId"].asInt)
        assertEquals("teacher", leave["UserName"].asString)
    }

    @Test
    fun aLeaveRequestNeedsAKnownTypeAndDaysInOrder() {
        val activity = openAsTeacher("Leave Request")
        waitFor(activity, "Send request")
        idle(500)
        tap(screen(activity), "Send request")
        // With no type chosen, the error is set on the dropdown itself and nothing is sent.
        assertEquals("Select the leave type", activity.findViewById<TextView>(R.id.leaveTypeDropdown).error)

        activity.findViewById<TextView>(R.id.leaveTypeDropdown).text = "Casual Leave"
        type(activity, R.id.etFromDate, "2027-01-12")
        type(activity, R.id.etToDate, "2027-01-10")
        type(activity, R.id.etReason, "Wedding")
        tap(screen(activity), "Send request")
        // A from date of the 12th after a to date of the 10th is refused with this toast, and the
        // server's list stays empty.
        toast("Give the dates as yyyy-MM-dd, the first not after the last")
        assertEquals(0, server.stored("LeaveRequests").asJsonArray.size())
    }
}
