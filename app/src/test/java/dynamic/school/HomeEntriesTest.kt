/*
 * Walks each role's home entries to the school's shared pages and back, and follows remarks across
 * student, admin and teacher logins in one app session. It also checks single screens: a remark
 * row's attachment, the teacher's dashboard, the assignment type list, and the landing and gallery
 * pages. opensAndReturns is the shared loop. It opens each entry, waits for proof that the page
 * loaded, and goes back until the navigation controller is at the home again. The remarks test
 * switches users through logOut and logInAgain on the same activity, and pickAndAdd fills the
 * add-remark sheet.
 */
package dynamic.school

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.data.model.StdRemarksModel
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.MainActivity
import dynamic.school.ui.common.studentremarks.RemarksAdapter
import android.content.DialogInterface
import android.widget.ListView
import android.widget.Spinner
import com.google.android.material.tabs.TabLayout
import com.google.gson.JsonParser
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.robolectric.shadows.ShadowDialog
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The school's shared pages opened from each role's home, and the remarks of every mode. */
@RunWith(RobolectricTestRunner::class)
class HomeEntriesTest : AppDriver() {

    /**
     * A one-argument overload of AppDriver.logIn; the password is the user name plus "123".
     * Waiting for "Logout" means the role's home has loaded.
     */
    private fun logIn(user: String): MainActivity {
        val activity = openLogin()
        logIn(activity, user, user + "123")
        waitFor(activity, "Logout")
        return activity
    }

    /**
     * The current navigation destination's id, or null when there is none.
     */
    private fun destination(activity: MainActivity): Int? =
        (activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).navController.currentDestination?.id

    /** Opens each entry of the home (a menu text, or a view id), sees the server's text on it and comes back. */
    private fun opensAndReturns(activity: MainActivity, home: Int, pages: List<Pair<Any, String>>) {
        for ((entry, shown) in pages) {
            // An Int entry is a view id, clicked and idled the way tap idles. Any other entry is
            // cast to String and tapped as text.
            if (entry is Int) activity.findViewById<View>(entry).performClick().also { idle(300) } else tap(screen(activity), entry as String)
            // "web" and "3 images" are markers, not texts. The first waits for any WebView and the
            // second for a RecyclerView holding three items; any other value must appear as text.
            when (shown) {
                "web" -> idleUntil { find(screen(activity)) { it is android.webkit.WebView } != null }
                "3 images" -> idleUntil { find(screen(activity)) { it is RecyclerView && it.adapter?.itemCount == 3 } != null }
                else -> waitFor(activity, shown)
            }
            back(activity)
            // Waiting for the home before the next entry keeps a slow pop from sending the next
            // tap to the page being left.
            idleUntil { destination(activity) == home }
        }
    }

    @Test
    fun theTeacherOpensTheSchoolPagesFromTheHome() {
        val activity = logIn("teacher")
        // The notice page is reached both from the menu text and from btnNotices, and both show
        // the same notice.
        opensAndReturns(activity, R.id.teacherHomeFragment, listOf(
            "Gallery" to "3 images", "Videos" to "A tour of our school", "Notice Board" to "Winter uniform from Monday",
            R.id.btnNotices to "Winter uniform from Monday", "Admission Procedure" to "Entrance test",
            "About Us" to "Founded in 1995", "Executives" to "Administration", "Academic Programs" to "Pre-primary",
            "Services & Facilities" to "Library", "Privacy Policy" to "web"))
    }

    @Test
    fun theStudentOpensTheSchoolPagesFromTheHome() {
        val activity = logIn("student")
        // The student's btnVideo opens the video page, which is checked along with the menu's
        // Videos entry.
        opensAndReturns(activity, R.id.studentHomeFragment, listOf(
            R.id.btnVideo to "A tour of our school", "Videos" to "Annual day 2026", "Gallery" to "3 images",
            "Notice Board" to "Winter uniform from Monday", "Admission Procedure" to "Entrance test",
            "About Us" to "Founded in 1995", "Executives" to "Administration", "Academic Programs" to "Pre-primary",
            "Services & Facilities" to "Library", "Privacy Policy" to "web"))
    }

    @Test
    fun theAdminOpensTheSchoolPagesFromTheHome() {
        val activity = logIn("admin")
        // The admin's home destination is read after login rather than named, and each round trip
        // must come back to it.
        val home = destination(activity)!!
        opensAndReturns(activity, home, listOf(
            R.id.ivGuide to "Founded in 1995", "About Us" to "Founded in 1995", "Executives" to "Administration",
            "Notice Board" to "Winter uniform from Monday", "Gallery" to "3 images", "Videos" to "A tour of our school",
            "Academic Programs" to "Pre-primary", "Privacy Policy" to "web"))
        // After all the round trips the controller is still on that home.
        assertEquals(home, destination(activity))
    }

    private fun logOut(activity: MainActivity) {
        tap(screen(activity), "Logout")
        (ShadowDialog.getLatestDialog() as android.app.AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle(300)
    }

    private fun logInAgain(activity: MainActivity, user: String) {
        // After logout the landing screen shows, and the login form is reached from there again.
        waitFor(activity, "Explore")
        tap(screen(activity), "Login")
        waitFor(activity, "I accept the privacy policy")
        logIn(activity, user, user + "123")
        waitFor(activity, "Logout")
    }

    /** Taps the person in the remark screen's list. */
    private fun pick(activity: MainActivity, person: String) {
        val list = activity.findViewById<ListView>(R.id.lvPersons)
        // Waits until the list has loaded the person; items are matched by their toString.
        idleUntil { (0 until list.count).any { list.adapter.getItem(it).toString() == person } }
        val at = (0 until list.count).first { list.adapter.getItem(it).toString() == person }
        // at is used both as the adapter position and as the child index of the list.
        list.performItemClick(list.getChildAt(at), at, at.toLong())
        idle(300)
    }

    /** Picks the person in the remark screen's list, then adds a remark of the second type to them. */
    private fun pickAndAdd(activity: MainActivity, person: String, remark: String) {
        pick(activity, person)
        // The add item becomes visible only after a person is picked.
        idleUntil { activity.toolbar.menu.findItem(R.id.add)?.isVisible == true }
        // The add item shows an action view, and clicking that view opens the sheet.
        activity.toolbar.menu.findItem(R.id.add).actionView!!.performClick()
        idle(300)
        // The sheet is the latest dialog, so its views are found in that dialog's window.
        val sheet = ShadowDialog.getLatestDialog().window!!.decorView
        val type = sheet.findViewById<Spinner>(R.id.spRemarksType)
        // Waits for both spinners of the sheet to load: three remark types and two "for" entries.
        idleUntil { type.adapter?.count == 3 && sheet.findViewById<Spinner>(R.id.spRemarksFor).adapter?.count == 2 }
        type.setSelection(1)
        sheet.findViewById<TextView>(R.id.etDescription).text = remark
        sheet.findViewById<View>(R.id.btnSubmit).performClick()
        // Returns once the screen's list holds the new remark.
        idleUntil { remark in shownRemarks(activity) }
    }

    /** The remarks the screen's list holds. */
    private fun shownRemarks(activity: MainActivity): List<String?> =
        (activity.findViewById<RecyclerView>(R.id.rvRemarks).adapter as RemarksAdapter).remarks.map { it.description }

    @Test
    fun remarksAreSeenInEveryModeAndAddedByTheAdmin() {
        // Two remarks for student 1 and one for employee 1. The student must see only the first
        // two.
        server.put("Remarks", JsonParser.parseString("""[
            {"RemarksFor": "MERITS", "Description": "Helped a classmate", "ForDate": "2026-12-01", "FilePath": null, "StudentId": 1},
            {"RemarksFor": "DEMERITS", "Description": "Late to class", "ForDate": "2026-12-02", "FilePath": null, "StudentId": 1},
            {"RemarksFor": "OTHERS", "Description": "Led the assembly", "ForDate": "2026-12-03", "FilePath": null, "EmployeeId": 1}]"""))
        val activity = logIn("student")
        waitFor(activity, "My Remarks") // shown once the student's menu permissions are in
        tap(screen(activity), "My Remarks")
        var shown = waitFor(activity, "Helped a classmate")
        assertTrue(shown, shown.contains("Late to class") && !shown.contains("Led the assembly"))
        // Tab 2 shows only demerits.
        activity.findViewById<TabLayout>(R.id.tabLayout).getTabAt(2)!!.select()
        idle(300)
        shown = visibleText(screen(activity))
        assertTrue(shown, shown.contains("Late to class") && !shown.contains("Helped a classmate"))
        back(activity)
        logOut(activity)

        logInAgain(activity, "admin")
        tap(screen(activity), "Student Remarks")
        pickAndAdd(activity, "Sam Student (Ten A, Roll 1)", "Tidy desk all week")
        assertEquals(listOf("Helped a classmate", "Late to class", "Tidy desk all week"), shownRemarks(activity))
        val kept = server.stored("Remarks").asJsonArray.last().asJsonObject
        // The stored remark is a demerit, which is what the sheet's second type produced;
        // StudentId and RemarksForId are both 1.
        assertEquals(listOf("DEMERITS", "1", "1"), listOf(kept["RemarksFor"].asString, kept["StudentId"].asString, kept["RemarksForId"].asString))
        // Closing the search brings back the filter bar and hides the add item.
        activity.findViewById<View>(androidx.appcompat.R.id.search_close_btn).performClick()
        idle(300)
        assertTrue(activity.findViewById<View>(R.id.llFilter).isShown)
        assertFalse(activity.toolbar.menu.findItem(R.id.add).isVisible)
        back(activity)
        tap(screen(activity), "Employee Remarks")
        pickAndAdd(activity, "Tara Teacher", "Kept the staff room tidy")
        // The employee's list holds the existing remark followed by the new one.
        assertEquals(listOf("Led the assembly", "Kept the staff room tidy"), shownRemarks(activity))
        back(activity)
        logOut(activity)

        logInAgain(activity, "teacher")
        tap(screen(activity), "Student Remarks")
        pick(activity, "Sam Student (Ten A, Roll 1)")
        // The teacher sees all three remarks of the student.
        idleUntil { shownRemarks(activity).size == 3 }
        back(activity)
        tap(screen(activity), "My Remarks")
        // The teacher's own remarks are the two addressed to Tara Teacher.
        idleUntil { shownRemarks(activity) == listOf("Led the assembly", "Kept the staff room tidy") }
    }

    @Test
    fun aRemarkRowWithoutAnAttachmentDropsThePreviousOne() {
        // Built outside any screen, on rowParent, with an empty click callback.
        val adapter = RemarksAdapter { _, _ -> }
        adapter.remarks.add(StdRemarksModel("MERITS", "Helped a classmate", "2026-12-01", null))
        val holder = adapter.onCreateViewHolder(rowParent(), 0) as RemarksAdapter.RemarkViewHolder
        // The red drawable plays the image of an earlier bind, as on a recycled row.
        holder.binding.imgAttachment.setImageDrawable(ColorDrawable(Color.RED))
        adapter.onBindViewHolder(holder, 0)
        // Binding a remark with no file path must clear that image.
        assertNull(holder.binding.imgAttachment.drawable)
    }

    @Test
    fun theTeacherDashboardShowsTheWeeksHomeworkAndAssignments() {
        val today = java.time.LocalDate.now()
        // Homework set today and two days ago, and assignments set today and thirty days ago. The
        // dashboard lists this week's, so the 30-day-old History assignment must not show.
        server.put("Homework", JsonParser.parseString("""[
            {"Kind": "Homework", "ClassName": "Ten", "SectionName": "A", "SubjectName": "Mathematics", "AsignDateTimeAD": "${today}T09:00:00", "DeadlineDateAD": "${today}T17:00:00"},
            {"Kind": "Homework", "ClassName": "Nine", "SectionName": "B", "SubjectName": "Nepali", "AsignDateTimeAD": "${today.minusDays(2)}T09:00:00", "DeadlineDateAD": "${today}T17:00:00"},
            {"Kind": "Assignment", "ClassName": "Ten", "SectionName": "A", "SubjectName": "Science", "AsignDateTimeAD": "${today}T10:00:00", "DeadlineDateAD": "${today}T17:00:00"},
            {"Kind": "Assignment", "ClassName": "Ten", "SectionName": "A", "SubjectName": "History", "AsignDateTimeAD": "${today.minusDays(30)}T10:00:00", "DeadlineDateAD": "${today}T17:00:00"}]"""))
        val activity = logIn("teacher")
        tap(screen(activity), "Dashboard")
        val shown = waitFor(activity, "Mathematics - Ten A")
        assertTrue(shown, shown.contains("Nepali - Nine B") && shown.contains("Science - Ten A") && !shown.contains("History"))
        back(activity)
        // Back from the dashboard returns to the teacher's home.
        idleUntil { destination(activity) == R.id.teacherHomeFragment }
    }

    @Test
    fun anAssignmentIsGivenATypeOfTheServersList() {
        val activity = logIn("teacher")
        idle(1000) // the home keeps the classes and sections meanwhile
        tap(screen(activity), "Assignment")
        // Waits for the Add button on the assignment list, then taps it.
        waitFor(activity, "Add")
        tap(screen(activity), "Add")
        waitFor(activity, "Add Assignment")
        val types = activity.findViewById<Spinner>(R.id.spinnerType)
        // The type spinner holds two items, and "Presentation" from the server's list sits at
        // position 1.
        idleUntil { types.adapter?.count == 2 }
        assertEquals("Presentation", types.adapter.getItem(1))
        types.setSelection(1)
        activity.findViewById<TextView>(R.id.etSubject).text = "Science"
        activity.findViewById<TextView>(R.id.etDescription).text = "Present the water cycle"
        // The deadline is typed as an ISO date.
        activity.findViewById<TextView>(R.id.etDeadline).text = java.time.LocalDate.now().toString()
        tap(screen(activity), "Save")
        // Waits until the server has stored the new assignment.
        idleUntil { server.stored("Homework").toString().contains("Present the water cycle") }
        // The stored record's AssignmentType carries the name of the chosen type.
        assertEquals("Presentation", server.stored("Homework").asJsonArray.last().asJsonObject["AssignmentType"].asString)
    }

    @Test
    fun theLandingsVisionAndSlidesAndTheGallerysNamesOpen() {
        // Starts at the landing page without logging in.
        val activity = startApp()
        waitFor(activity, "Our Vision")
        tap(screen(activity), "Our Vision")
        idleUntil { destination(activity) == R.id.preLoginVisionFragment }
        back(activity)
        idleUntil { find(screen(activity)) { it.id == R.id.ivSlider } != null }
        find(screen(activity)) { it.id == R.id.ivSlider }!!.performClick()
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
        // Dismissing this dialog means the gallery check below passes only if a new dialog is
        // showing.
        ShadowDialog.getLatestDialog().dismiss()

        tap(screen(activity), "Explore")
        tap(screen(activity), "Gallery")
        waitFor(activity, "Library week")
        // Tapping an album name must open a dialog.
        tap(screen(activity), "Library week")
        idleUntil { ShadowDialog.getLatestDialog()?.isShowing == true }
    }
}
