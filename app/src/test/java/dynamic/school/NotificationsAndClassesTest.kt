package dynamic.school

import android.app.DownloadManager
import android.content.Context
import android.widget.CheckBox
import android.widget.TextView
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** The student's notifications and the dashboard's upcoming classes. */
@RunWith(RobolectricTestRunner::class)
class NotificationsAndClassesTest : AppDriver() {

    private fun logInAsStudent(): MainActivity {
        val activity = startApp()
        waitFor(activity, "Explore")
        tap(screen(activity), "Login")
        waitFor(activity, "I accept the privacy policy")
        activity.findViewById<TextView>(R.id.edUserName).text = "student"
        activity.findViewById<TextView>(R.id.etPassword).text = "student123"
        activity.findViewById<CheckBox>(R.id.chckPrivacy).isChecked = true
        tap(screen(activity), "Login")
        return activity
    }

    private fun openNotifications(activity: MainActivity): String {
        waitFor(activity, "Notification")
        tap(screen(activity), "Notification")
        return waitFor(activity, "Sports week")
    }

    @Test
    fun theStudentReadsNotificationsAndDownloadsTheirDocuments() {
        val activity = logInAsStudent()
        val shown = openNotifications(activity)
        assertFalse(shown, shown.contains("Staff meeting"))
        assertEquals(1, shown.lines().count { it == "New" })

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        tap(screen(activity), "Download")
        val downloads = shadowOf(activity.getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager)
        assertEquals(1, downloads.requestCount)
        assertEquals(server.baseUrl() + "files/notices/sports-week.pdf", shadowOf(downloads.getRequest(0)).uri.toString())
    }
}
