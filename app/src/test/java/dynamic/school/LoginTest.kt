/*
 * Covers login for each of the three roles, refused logins, a session restored at the next start,
 * password change, logout and the running online class prompt. Each test drives the app through
 * AppDriver helpers and checks the navigation destination reported by the activity's
 * NavHostFragment. Logout depends on confirm() accepting the dialog before the landing screen is
 * checked.
 */
package dynamic.school

import android.app.AlertDialog
import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import dynamic.school.base.UserSession
import dynamic.school.data.local.sharedpreference.Preference
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast

/** Login, the three role areas, password change and logout. */
@RunWith(RobolectricTestRunner::class)
class LoginTest : AppDriver() {

    private fun confirm() {
        // Platform and AppCompat AlertDialog are unrelated classes, so each needs its own branch
        // to reach getButton. Any other dialog type falls through and nothing is clicked.
        when (val dialog = ShadowDialog.getLatestDialog()) {
            is AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
            is androidx.appcompat.app.AlertDialog -> dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        }
        // The pause lets the click's navigation and session clearing run before the caller checks
        // the screen.
        idle(500)
    }

    @Test
    fun anAdminLandsOnTheAdminHome() {
        val activity = openLogin()
        logIn(activity, "admin", "admin123")
        waitFor(activity, "Asha Admin")
        assertEquals(R.id.dashboard1Fragment, navDestination(activity))
    }

    @Test
    fun aTeacherLandsOnTheTeacherHome() {
        val activity = openLogin()
        logIn(activity, "teacher", "teacher123")
        waitFor(activity, "Tara")
        assertEquals(R.id.teacherHomeFragment, navDestination(activity))
    }

    @Test
    fun aStudentLandsOnTheStudentHome() {
        val activity = openLogin()
        logIn(activity, "student", "student123")
        waitFor(activity, "Sam Student")
        assertEquals(R.id.studentHomeFragment, navDestination(activity))
    }

    @Test
    fun aWrongPasswordOrAnEmptyFieldIsRefused() {
        val activity = openLogin()
        logIn(activity, "teacher", "")
        idle(500)
        // An empty password is refused on the device with no toast, so no request reaches the
        // server.
        assertNull(ShadowToast.getLatestToast())

        logIn(activity, "teacher", "wrong")
        idleUntil { ShadowToast.getTextOfLatestToast() == "Invalid user name or password" }
        assertEquals(R.id.loginFragment, navDestination(activity))
        // A failed login must not store a login response in the preferences.
        assertNull(Preference(activity).getLoginResponse())
    }

    @Test
    fun aStoredSessionOpensTheHomeAtTheNextStart() {
        logIn(openLogin(), "student", "student123")
        idle(500)
        // Clearing the in-memory session and running onCreate again simulates a restart, so only
        // the stored preference can bring the student back to the home screen.
        UserSession.loginResponse = null
        (RuntimeEnvironment.getApplication() as MyApp).onCreate() // the next start of the app

        val activity = startApp()
        waitFor(activity, "Sam Student")
        assertEquals(R.id.studentHomeFragment, navDestination(activity))
    }

    @Test
    fun aChangedPasswordIsTheOneThatLogsIn() {
        val activity = openLogin()
        logIn(activity, "teacher", "teacher123")
        waitFor(activity, "Change Password")
        tap(screen(activity), "Change Password")
        waitFor(activity, "Update password")
        // These fields are set through TextView, which EditText extends, so no typing helper is
        // needed.
        activity.findViewById<TextView>(R.id.etOldPassword).text = "teacher123"
        activity.findViewById<TextView>(R.id.etNewPassword).text = "chalk-2027"
        activity.findViewById<TextView>(R.id.etConfPassword).text = "chalk-2027"
        tap(screen(activity), "Update password")
        idleUntil { ShadowToast.getTextOfLatestToast() == "Password updated" }

        waitFor(activity, "Logout")
        tap(screen(activity), "Logout")
        confirm()
        tap(screen(activity), "Login")
        logIn(activity, "teacher", "teacher123")
        // Once the password is changed, the old one gets the same refusal as any wrong password.
        idleUntil { ShadowToast.getTextOfLatestToast() == "Invalid user name or password" }
        logIn(activity, "teacher", "chalk-2027")
        waitFor(activity, "Tara")
    }

    @Test
    fun logoutReturnsToTheLandingScreenWithTheSessionGone() {
        val activity = openLogin()
        logIn(activity, "student", "student123")
        waitFor(activity, "Logout")
        tap(screen(activity), "Logout")
        confirm()

        // "Explore" is waited for on the pre-login landing screen, not the login form.
        waitFor(activity, "Explore")
        assertEquals(R.id.preLoginFragment, navDestination(activity))
        assertNull(UserSession.loginResponse)
        assertNull(Preference(activity).getLoginResponse())
        // The bottom navigation is hidden once the session is gone.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.btnNav).visibility)
    }

    @Test
    fun aRunningOnlineClassIsOfferedToJoin() {
        val time = java.time.format.DateTimeFormatter.ISO_LOCAL_DATE_TIME
        // Dropping nanoseconds keeps the ISO times free of fractional seconds. The class runs from
        // 10 minutes ago to 30 minutes ahead, so the present moment falls inside it.
        val now = java.time.LocalDateTime.now().withNano(0)
        server.put("RunningClass", com.google.gson.JsonParser.parseString(
            """[{"TranId": 7, "SubjectName": "Science", "TeacherName": "Tara Teacher", "Link": "https://meet.example/science",
                "StartTime": "${time.format(now.minusMinutes(10))}", "EndTime": "${time.format(now.plusMinutes(30))}"}]"""
        ))
        logIn(openLogin(), "student", "student123")
        idle(500)

        // Only a fresh start with the stored session is expected to look for a running class and
        // show the join dialog.
        startApp()
        idleUntil { ShadowDialog.getShownDialogs().any { it.isShowing && visibleText(it.window!!.decorView).contains("Science by Tara Teacher") } }
    }

    /**
     * Reads the id of the NavHostFragment's current destination; it is null when the graph has no
     * destination yet.
     */
    private fun navDestination(activity: MainActivity): Int? =
        (activity.supportFragmentManager.findFragmentById(R.id.fragment) as androidx.navigation.fragment.NavHostFragment)
            .navController.currentDestination?.id
}
