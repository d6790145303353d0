/*
 * Drives the admin's register, ledger, analysis, attendance, dashboard, bus-tracking and call-log
 * screens, and the teacher's messaging, through the real views under Robolectric, against the
 * server AppDriver starts for each test. Most tests log in through adminOpens and wait for a text
 * that the server's data puts on screen. They then read rows, which gives the text of the screen's
 * first RecyclerView. Several tests first replace a server data set with server.put before logging
 * in, so the screen loads that JSON. pick drives a spinner by hand, and every check waits on
 * AppDriver's idle or waitFor so that loads finish first.
 */
package dynamic.school

import android.widget.Spinner
import android.widget.TextView
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.MutableLiveData
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.MainActivity
import dynamic.school.ui.admin.home.AdminHomeFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.LocalDate

/** The admin's accounts, attendance, analysis, dashboard and call-log pages; the teacher's chat and profile. */
@RunWith(RobolectricTestRunner::class)
class AdminAndTeacherPagesTest : AppDriver() {

    /**
     * Logs in as the admin, waits until the home shows the card's text, then taps it. The same
     * activity is returned and inspected afterwards, because the card opens a screen inside its
     * fragment container.
     */
    private fun adminOpens(card: String): MainActivity {
        val activity = openLogin()
        logIn(activity, "admin", "admin123")
        waitFor(activity, card)
        tap(screen(activity), card)
        return activity
    }

    /** The rows the list of the screen shows, top to bottom, as their text. */
    private fun rows(activity: MainActivity): List<String> {
        // find searches depth first and returns the first visible RecyclerView, so on a screen
        // with two lists only the first is read. If the screen has no list, find returns null and
        // the cast fails.
        val list = find(screen(activity)) { it is RecyclerView } as RecyclerView
        // Only the list's attached children are read, so rows the layout has not bound are not
        // counted. Each row's visible texts are joined one per line and trimmed.
        return (0 until list.childCount).map { visibleText(list.getChildAt(it)).trim() }
    }

    private fun pick(spinner: Spinner, position: Int) {
        spinner.setSelection(position)
        // The listener is also called directly, so the screen reacts to the new position at once
        // instead of waiting for the spinner's own callback. The position doubles as the row id.
        spinner.onItemSelectedListener!!.onItemSelected(spinner, null, position, position.toLong())
        // Gives the screen 300 ms of app time to re-sort or re-filter and rebind the list before
        // the caller reads rows.
        idle(300)
    }

    /**
     * Today's ISO date (yyyy-MM-dd), used as DateAD in the attendance JSON below so that those
     * records count as today's.
     */
    private val today = LocalDate.now().toString()

    @Test
    fun theSalesRegisterListsTheVouchers() {
        val activity = adminOpens("Sales Register")
        // Waits for one vendor, then checks that the same screen text also holds the other vendor,
        // a voucher number and an amount.
        val shown = waitFor(activity, "Himal Stationers")
        assertTrue(shown, shown.contains("Annapurna Canteen") && shown.contains("SI-102") && shown.contains("195.00"))
    }

    @Test
    fun theSalesRegisterIsSearchedSortedAndNarrowedToAType() {
        val activity = adminOpens("Sales Register")
        waitFor(activity, "Himal Stationers")
        // With submit false, setQuery only changes the query text, and the screen filters as the
        // text changes; the idle lets the list rebind.
        activity.findViewById<SearchView>(R.id.searchView).setQuery("uniform", false) // the product of Sam Student's bill
        idle(300)
        // The regex pulls the voucher code, two capitals, a dash and digits, out of each row, e.g.
        // "BG-007". The assertion therefore ignores the rest of the row's text.
        assertEquals(listOf("BG-007"), rows(activity).map { Regex("[A-Z]{2}-\\d+").find(it)!!.value })
        activity.findViewById<SearchView>(R.id.searchView).setQuery("canteen", false)
        idle(300)
        assertEquals(1, rows(activity).size)
        assertTrue(rows(activity)[0].contains("Annapurna Canteen"))

        // After this pick the list holds all three vouchers, checked by their codes in descending
        // order.
        pick(activity.findViewById(R.id.sortSpinner), 2) // voucher number, descending
        assertEquals(listOf("SI-102", "SI-101", "BG-007"), rows(activity).map { Regex("[A-Z]{2}-\\d+").find(it)!!.value })

        // Position 1 of the type spinner keeps only generated bills, which leaves the single
        // BG-007 row.
        pick(activity.findViewById(R.id.typeSpinner), 1) // bills generated only
        assertEquals(1, rows(activity).size)
        assertTrue(rows(activity)[0].contains("BG-007"))
    }

    @Test
    fun aRegisterThatCannotBeLoadedIsToldAndLeftEmpty() {
        val activity = openLogin()
        logIn(activity, "admin", "admin123")
        waitFor(activity, "Sales Register")
        // The server stops only after the home has loaded, so login succeeds and only the
        // register's own request fails.
        server.stop()
        tap(screen(activity), "Sales Register")
        // Waits for any toast rather than a particular text; the failure must be reported and the
        // list must stay empty.
        idleUntil { org.robolectric.shadows.ShadowToast.getLatestToast() != null }
        assertEquals(0, rows(activity).size)
    }

    @Test
    fun theStockLedgerIsSearchedByNameAndSorted() {
        val activity = adminOpens("Stock Ledger")
        waitFor(activity, "Whiteboard marker")
        // In the default order the first row holds 3,150.00.
        assertTrue(rows(activity)[0].contains("3,150.00"))
        // The ledger's first visible Spinner is the one that sorts it.
        val sort = find(screen(activity)) { it is Spinner } as Spinner
        pick(sort, 1)
        // Position 1 orders by name, and it.lines()[0] is each row's first line, the item name.
        assertEquals(listOf("A4 paper ream", "Chalk box"), rows(activity).map { it.lines()[0] }.take(2))
        (find(screen(activity)) { it is SearchView } as SearchView).setQuery("CHALK", false)
        // The upper-case query "CHALK" still finds "Chalk box", so the search ignores case.
        idle(300)
        assertEquals(listOf("Chalk box"), rows(activity).map { it.lines()[0] })
        pick(sort, 0)
        // Going back to position 0 restores the default order, which again starts with the
        // whiteboard marker.
        assertEquals(listOf("Whiteboard marker", "Chalk box"), rows(activity).map { it.lines()[0] }.take(2))
    }

    @Test
    fun theStudentAnalysisCountsGroupsHostelAndTransport() {
        // Only the group totals are replaced; the hostel and transport figures still come from the
        // server's own data.
        server.put("StudentAnalysis", JsonParser.parseString("""[{"Name":"Girls","Total":210},{"Name":"Boys","Total":190}]"""))
        val activity = adminOpens("Student Analysis")
        // Waits for the transport figure, then checks that the replaced group total and the hostel
        // count are on the same screen.
        val shown = waitFor(activity, "Transport: 118")
        assertTrue(shown, shown.contains("Girls: 210") && shown.contains("Hostel: 42"))
    }

    @Test
    fun theStaffDailyAttendanceShowsTodaysPunchesOnly() {
        // Employee 1 punches today and employee 2 only on a past day with no out time. Only
        // today's punch should be listed.
        server.put("EmpBioAttendance", JsonParser.parseString(
            """[{"EmployeeId":1,"DateAD":"$today","InTime":"09:02","OutTime":"16:10"},
                {"EmployeeId":2,"DateAD":"2020-01-01","InTime":"09:15","OutTime":null}]"""))
        val activity = adminOpens("Staff Daily Attendance")
        val shown = waitFor(activity, "Tara Teacher")
        // Times are shown in 12-hour form, so "16:10" becomes "04:10 PM", with two spaces between
        // the in and out parts.
        assertTrue(shown, shown.contains("In 09:02 AM  Out 04:10 PM"))
        // Ravi Shrestha is employee 2, so his absence shows that the past-day record was dropped.
        assertFalse(shown, shown.contains("Ravi Shrestha"))
    }

    @Test
    fun theStaffMonthlyAttendanceShowsTheChosenEmployeesMonth() {
        val now = LocalDate.now()
        val lastMonth = now.minusMonths(1)
        // Three records: employee 1 this month, employee 2 this month, and employee 1 last month.
        // The screen starts on the first employee's current month, so only the 08:58 punch may
        // show.
        server.put("EmpBioAttendance", JsonParser.parseString(
            """[{"EmployeeId":1,"DateAD":"$now","InTime":"08:58","OutTime":"16:05"},
                {"EmployeeId":2,"DateAD":"$now","InTime":"09:30","OutTime":"15:00"},
                {"EmployeeId":1,"DateAD":"$lastMonth","InTime":"10:00","OutTime":"14:00"}]"""))
        val activity = adminOpens("Staff Attendance")
        val shown = waitFor(activity, "In 08:58 AM")
        assertFalse(shown, shown.contains("09:30 AM") || shown.contains("10:00 AM"))
        val spinners = mutableListOf<Spinner>()
        // find stops at the first match. Because the check always returns false, find visits every
        // visible view, and the lambda collects each Spinner in tree order.
        find(screen(activity)) { if (it is Spinner) spinners.add(it); false }
        // The first spinner chooses the employee. Moving it to position 1 shows employee 2's 09:30
        // punch.
        pick(spinners[0], 1) // Ravi Shrestha
        waitFor(activity, "In 09:30 AM")
    }

    @Test
    fun theStudentDailyAndMonthlyAttendanceCountPunches() {
        // Student 1 punches twice today; student 2 punches only on a past day.
        server.put("StdBioAttendance", JsonParser.parseString(
            """[{"StudentId":1,"DateAD":"$today","InTime":"08:55"},{"StudentId":1,"DateAD":"$today","InTime":"12:00"},
                {"StudentId":2,"DateAD":"2020-01-01","InTime":"09:01"}]"""))
        val activity = adminOpens("Student Attendance")
        val shown = waitFor(activity, "Sam Student (Ten A)  In 08:55 AM")
        assertEquals(2, rows(activity).size)
        // Goes back to the admin home, where the monthly entry is tapped next.
        back(activity)
        tap(screen(activity), "Monthly Student Attendance")
        // Two punches on one day count as one day present. The other student's ": 0 days present"
        // shows that a past-day punch outside this month is not counted.
        val monthly = waitFor(activity, "Sam Student: 1 days present")
        assertTrue(monthly, monthly.contains(": 0 days present"))
    }

    @Test
    fun theDashboardIsOnTheBarAndCountsThosePresentOnce() {
        // Student 1 punches twice and student 2 once today, and employee 1 punches twice. The
        // dashboard must count people rather than punches, giving 2 and 1.
        server.put("StdBioAttendance", JsonParser.parseString(
            """[{"StudentId":1,"DateAD":"$today","InTime":"08:55"},{"StudentId":1,"DateAD":"$today","InTime":"12:00"},
                {"StudentId":2,"DateAD":"$today","InTime":"09:10"}]"""))
        server.put("EmpBioAttendance", JsonParser.parseString(
            """[{"EmployeeId":1,"DateAD":"$today","InTime":"09:02"},{"EmployeeId":1,"DateAD":"$today","InTime":"13:00"}]"""))
        val activity = openLogin()
        logIn(activity, "admin", "admin123")
        waitFor(activity, "Asha Admin")
        val bar = activity.findViewById<android.view.View>(R.id.btnNav)
        // The bottom bar must show on the home and still show on the dashboard, as checked at the
        // end.
        assertTrue(bar.isShown)
        // The bar's view carrying the dashboard destination's id is clicked to switch screens.
        activity.findViewById<android.view.View>(R.id.dashboard2Fragment).performClick()
        waitFor(activity, "Students present today: 2")
        waitFor(activity, "Staff present today: 1")
        // The totals of 3 students and 2 employees do not depend on the punches above.
        waitFor(activity, "Students: 3")
        waitFor(activity, "Employees: 2")
        assertTrue(bar.isShown)
    }

    @Test
    fun theAdminHomeFollowsItsListAfterComingBack() {
        val activity = adminOpens("Sales Register")
        waitFor(activity, "Himal Stationers")
        // Leaving the register rebuilds the home's view, which is the case under test.
        back(activity)
        waitFor(activity, "Live Bus Tracking")
        // Takes the home fragment out of the nav host so that a result can be pushed into its view
        // model directly.
        val home = navHost(activity).childFragmentManager.fragments.first { it is AdminHomeFragment } as AdminHomeFragment
        (home.viewModel.getSearchResults() as MutableLiveData).value = emptyList()
        idle(100)
        // An empty result must show searchMessage on the rebuilt view, so the home's observer has
        // to follow the new view after coming back.
        assertEquals(android.view.View.VISIBLE, activity.findViewById<android.view.View>(R.id.searchMessage).visibility)
    }

    @Test
    fun liveBusTrackingTalksOverAnEncryptedSocket() {
        val activity = adminOpens("Live Bus Tracking")
        // The card starts another activity instead of navigating, so the test reads the started
        // intent rather than a screen.
        val tracking = shadowOf(activity).nextStartedActivity
        // The ws_url_ extra must use the wss scheme, which is WebSocket over TLS.
        assertTrue(tracking.getStringExtra("ws_url_")!!.startsWith("wss://"))
    }

    @Test
    fun theCallLogOffersItsCallerFilter() {
        val activity = adminOpens("Call Log")
        // Only checks that the "Call To" label of the caller filter appears.
        waitFor(activity, "Call To")
    }

    @Test
    fun aTeacherOpensAChatFromMessagingAndComesBack() {
        val activity = openLogin()
        logIn(activity, "teacher", "teacher123")
        waitFor(activity, "Messaging")
        tap(screen(activity), "Messaging")
        val chats = waitFor(activity, "Class chat")
        // The messaging list shows "Class chat" twice.
        assertEquals(2, Regex("Class chat").findAll(chats).count())
        tap(screen(activity), "Class chat")
        waitFor(activity, "Tap to open the conversation")
        assertEquals(R.id.chatFragment, destination(activity))
        // Opening a chat moves to chatFragment and hides the activity's toolbar.
        assertEquals(android.view.View.GONE, activity.toolbar.visibility)
        // btnAction on the chat screen leads back to messagingFragment.
        activity.findViewById<android.view.View>(R.id.btnAction).performClick()
        idle(300)
        assertEquals(R.id.messagingFragment, destination(activity))
    }

    /**
     * The nav host sits in R.id.fragment, the same container that screen() reads.
     */
    private fun navHost(activity: MainActivity) =
        activity.supportFragmentManager.findFragmentById(R.id.fragment) as androidx.navigation.fragment.NavHostFragment

    /**
     * This is null when the controller has no current destination.
     */
    private fun destination(activity: MainActivity): Int? = navHost(activity).navController.currentDestination?.id
}
