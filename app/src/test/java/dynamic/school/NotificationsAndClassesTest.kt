/*
 * Drives a logged-in student through the notifications list and the dashboard's upcoming classes,
 * and checks the screens against the records the shared server object holds. Both screen tests
 * begin with logInAsStudent. The notification test goes through openNotifications twice, the
 * second time after going back, to see that the read state holds when the list loads again. The
 * schedule test writes its rows to the server before logging in, so the dashboard's first load
 * uses them. The last test binds an UpcomingClassAdapter row directly, without an activity.
 */
package dynamic.school

import android.app.DownloadManager
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.TextView
import com.google.gson.Gson
import com.google.gson.JsonParser
import dynamic.school.data.model.teachermodel.timetable.ClassScheduleModel
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.MainActivity
import dynamic.school.ui.student.dashboard.UpcomingClassAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.util.Calendar

/** The student's notifications and the dashboard's upcoming classes. */
@RunWith(RobolectricTestRunner::class)
class NotificationsAndClassesTest : AppDriver() {

    private fun logInAsStudent(): MainActivity {
        val activity = openLogin()
        logIn(activity, "student", "student123")
        return activity
    }

    /**
     * Taps the Notification entry once it is visible, then returns the String that waitFor gives
     * once "Sports week" appears, so callers assert on a list that has loaded.
     */
    private fun openNotifications(activity: MainActivity): String {
        waitFor(activity, "Notification")
        tap(screen(activity), "Notification")
        return waitFor(activity, "Sports week")
    }

    @Test
    fun theStudentReadsNotificationsAndDownloadsTheirDocuments() {
        val activity = logInAsStudent()
        val shown = openNotifications(activity)
        // Passing the shown text as the message makes a failure print the whole screen; "Staff
        // meeting" must not be in the student's list.
        assertFalse(shown, shown.contains("Staff meeting"))
        // Exactly one line reading "New" means one unread notification is flagged.
        assertEquals(1, shown.lines().count { it == "New" })

        // Granted before the tap; the test then expects exactly one DownloadManager request, whose
        // URI is the server's base URL plus the notice's file path.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tap(screen(activity), "Download")
        val downloads = shadowOf(activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        assertEquals(1, downloads.requestCount)
        assertEquals(server.baseUrl() + "files/notices/sports-week.pdf", shadowOf(downloads.getRequest(0)).uri.toString())

        tap(screen(activity), "Sports week")
        // Opening the notice must set IsRead on the first stored notification and then remove the
        // "New" line; both are polled with idleUntil rather than checked once.
        idleUntil { server.stored("Notifications").asJsonArray[0].asJsonObject["IsRead"].asBoolean }
        idleUntil { !visibleText(screen(activity)).lines().contains("New") }
        back(activity)
        // Opening the list again after back checks the read flag in the newly loaded list, not
        // only on the row that was tapped.
        assertFalse(openNotifications(activity).lines().contains("New"))
    }

    @Test
    fun theDashboardShowsTheDaysUpcomingClassesOfTheStudentsSection() {
        // Calendar numbers days 1 for Sunday to 7 for Saturday, and the rows pass that number
        // straight as DayId.
        val today = Calendar.getInstance().get(Calendar.DAY_OF_WEEK)
        fun row(subject: String, day: Int, start: String, end: String, section: Int = 1) =
            """{"ClassId": 1, "SectionId": $section, "ClassName": "Ten", "SectionName": "A", "DayId": $day, "StartTime": "$start",
                "EndTime": "$end", "SubjectName": "$subject", "TeacherName": "Tara Teacher", "TeacherContactNo": "9800000002"}"""
        // Only Physics should pass: it is today's, in section 1, and starts at 23:59. Chemistry
        // ended at 00:01, Biology is tomorrow (today % 7 + 1 turns Saturday 7 into Sunday 1) and
        // History is in section 2.
        server.put("ClassSchedule", JsonParser.parseString("[" + listOf(
            row("Physics", today, "23:59", "23:59"), row("Chemistry", today, "00:00", "00:01"),
            row("Biology", today % 7 + 1, "23:59", "23:59"), row("History", today, "23:59", "23:59", section = 2)
        ).joinToString() + "]"))
        val activity = logInAsStudent()
        waitFor(activity, "Dashboard")
        tap(screen(activity), "Dashboard")
        // The header count "(1 classes)" confirms that one row is left after the filtering.
        val shown = waitFor(activity, "(1 classes)")
        assertTrue(shown, shown.contains("Physics") && shown.contains("Tara Teacher"))
        assertFalse(shown, listOf("Chemistry", "Biology", "History").any { shown.contains(it) })
    }

    @Test
    fun aClassRowWithoutATeacherPhotoDropsThePreviousTeachersPhoto() {
        // Builds a holder whose photo view already holds a red drawable, as a recycled row would,
        // then binds a class with no photo field; the bound row must replace that drawable.
        val adapter = UpcomingClassAdapter { }
        // Only subject and teacher name are in the JSON, so Gson leaves every other field unset.
        adapter.classes.add(Gson().fromJson("""{"SubjectName": "Physics", "TeacherName": "Tara Teacher"}""", ClassScheduleModel::class.java))
        val holder = adapter.onCreateViewHolder(rowParent(), 0)
        val previous = ColorDrawable(Color.RED)
        holder.binding.ivTeacherPhoto.setImageDrawable(previous)
        adapter.onBindViewHolder(holder, 0)
        assertNotSame(previous, holder.binding.ivTeacherPhoto.drawable)
    }
}
