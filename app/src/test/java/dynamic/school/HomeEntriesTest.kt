package dynamic.school

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The school's shared pages opened from each role's home, and the remarks of every mode. */
@RunWith(RobolectricTestRunner::class)
class HomeEntriesTest : AppDriver() {

    private fun logIn(user: String): MainActivity {
        val activity = startApp()
        waitFor(activity, "Explore")
        tap(screen(activity), "Login")
        waitFor(activity, "I accept the privacy policy")
        activity.findViewById<TextView>(R.id.edUserName).text = user
        activity.findViewById<TextView>(R.id.etPassword).text = user + "123"
        activity.findViewById<CheckBox>(R.id.chckPrivacy).isChecked = true
        tap(screen(activity), "Login")
        waitFor(activity, "Logout")
        return activity
    }

    private fun destination(activity: MainActivity): Int? =
        (activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).navController.currentDestination?.id

    /** Opens each entry of the home (a menu text, or a view id), sees the server's text on it and comes back. */
    private fun opensAndReturns(activity: MainActivity, home: Int, pages: List<Pair<Any, String>>) {
        for ((entry, shown) in pages) {
            if (entry is Int) activity.findViewById<View>(entry).performClick().also { idle(300) } else tap(screen(activity), entry as String)
            when (shown) {
                "web" -> idleUntil { find(screen(activity)) { it is android.webkit.WebView } != null }
                "3 images" -> idleUntil { find(screen(activity)) { it is RecyclerView && it.adapter?.itemCount == 3 } != null }
                else -> waitFor(activity, shown)
            }
            back(activity)
            idleUntil { destination(activity) == home }
        }
    }

    @Test
    fun theTeacherOpensTheSchoolPagesFromTheHome() {
        val activity = logIn("teacher")
        opensAndReturns(activity, R.id.teacherHomeFragment, listOf(
            "Gallery" to "3 images", "Videos" to "A tour of our school", "Notice Board" to "Winter uniform from Monday",
            R.id.btnNotices to "Winter uniform from Monday", "Admission Procedure" to "Entrance test",
            "About Us" to "Founded in 1995", "Executives" to "Administration", "Academic Programs" to "Pre-primary",
            "Services & Facilities" to "Library", "Privacy Policy" to "web"))
    }

    @Test
    fun theStudentOpensTheSchoolPagesFromTheHome() {
        val activity = logIn("student")
        opensAndReturns(activity, R.id.studentHomeFragment, listOf(
            R.id.btnVideo to "A tour of our school", "Videos" to "Annual day 2026", "Gallery" to "3 images",
            "Notice Board" to "Winter uniform from Monday", "Admission Procedure" to "Entrance test",
            "About Us" to "Founded in 1995", "Executives" to "Administration", "Academic Programs" to "Pre-primary",
            "Services & Facilities" to "Library", "Privacy Policy" to "web"))
    }

    @Test
    fun theAdminOpensTheSchoolPagesFromTheHome() {
        val activity = logIn("admin")
        val home = destination(activity)!!
        opensAndReturns(activity, home, listOf(
            R.id.ivGuide to "Founded in 1995", "About Us" to "Founded in 1995", "Executives" to "Administration",
            "Notice Board" to "Winter uniform from Monday", "Gallery" to "3 images", "Videos" to "A tour of our school",
            "Academic Programs" to "Pre-primary", "Privacy Policy" to "web"))
        assertEquals(home, destination(activity))
    }
}
