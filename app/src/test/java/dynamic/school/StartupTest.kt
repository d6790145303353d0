/*
 * Checks how the app starts: the landing screen filled from the server, a vision entry without an
 * image, and the server being down with and without data from an earlier start. It also covers the
 * setup dialog when the app points at an empty address, and banners that must show only once.
 * landingText waits until three texts from different server sections are on screen, so its result
 * reflects a full first load. Tests that start the app twice rely on what the first start kept, so
 * both starts happen within the same test.
 */
package dynamic.school

import android.app.Dialog
import android.widget.TextView
import com.google.gson.JsonNull
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.MainActivity
import dynamic.school.ui.SplashScreenActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class StartupTest : AppDriver() {

    private fun landingText(activity: MainActivity): String {
        val root = activity.findViewById<android.view.View>(R.id.fragment)
        // These texts come from separate server records, so the text is read only after all three
        // have arrived.
        idleUntil { visibleText(root).let { it.contains("Science Exhibition") && it.contains("Ram Prasad Sharma") && it.contains("Winter uniform") } }
        return visibleText(root)
    }

    @Test
    fun startOpensTheLandingScreenFilledFromTheServer() {
        val text = landingText(startApp())

        assertTrue(text.contains("Our Vision"))
        // notices: the one with an inline data image is skipped, the first three others are shown
        assertTrue(text.contains("Winter uniform from Monday"))
        assertFalse(text.contains("Library week poster"))
        assertTrue(text.contains("Parent-teacher meeting"))
        assertFalse(text.contains("School bus route change"))
        // a three-day event is one row per day
        assertEquals(3, Regex("Annual Sports Week").findAll(text).count())
        assertTrue(text.contains("06 Jan 2027"))
        assertTrue(text.contains("12:00 AM"))
        assertTrue(text.contains("For Class: "))
    }

    @Test
    fun aVisionWithoutAnImageIsShown() {
        // Sets the first vision's ImagePath to JSON null in the server's stored record before the
        // app starts.
        server.stored("SchoolIntroduction").asJsonObject["VisionList"].asJsonArray[0].asJsonObject.add("ImagePath", JsonNull.INSTANCE)
        landingText(startApp()).let { assertTrue(it.contains("Our Vision")) }
    }

    @Test
    fun withTheServerDownTheCachedPagesAreShown() {
        landingText(startApp()).let { assertTrue(it.contains("Our Vision")) }
        server.stop()

        val activity = startApp()
        val root = activity.findViewById<android.view.View>(R.id.fragment)
        idleUntil { visibleText(root).contains("Winter uniform from Monday") }
        // Idles 500 ms more so that the failed refreshes have run before the checks.
        idle(500)
        val text = visibleText(root)
        assertTrue(text.contains("Our Vision"))
        assertTrue(text.contains("Ram Prasad Sharma"))
        // the events are not cached: the failed refresh leaves the list empty
        assertFalse(text.contains("Annual Sports Week"))
        // slides were cached, so their failed refresh shows no error
        assertFalse(ShadowDialog.getShownDialogs().any { dialogText(it).contains("Error") })
    }

    @Test
    fun withTheServerDownAndNothingCachedTheErrorIsShown() {
        server.stop()
        startApp()
        idleUntil { ShadowDialog.getShownDialogs().any { dialogText(it).contains("Error") } }
    }

    @Test
    fun theConfigDialogPointsTheAppAtTheServer() {
        // With an empty address the splash screen shows the setup dialog. Saving the server's URL
        // and branch code must close it, and the activity that openNext returns must then load the
        // landing screen.
        pointAppAt("")
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        idle(700)
        val dialog = ShadowDialog.getLatestDialog()
        dialog.findViewById<TextView>(R.id.webUrl).text = server.baseUrl()
        dialog.findViewById<TextView>(R.id.branchCode).text = "01"
        dialog.findViewById<android.view.View>(R.id.btnSave).performClick()
        idle(1200)
        assertFalse(dialog.isShowing)

        assertTrue(landingText(openNext(splash) as MainActivity).contains("Our Vision"))
    }

    @Test
    fun eachBannerIsShownOnce() {
        startApp()
        // Counted rather than only found, so a banner shown twice on the first start also fails.
        idleUntil { ShadowDialog.getShownDialogs().count { dialogText(it).contains("Admissions open") } == 1 }
        assertTrue(ShadowDialog.getShownDialogs().any { dialogText(it).contains("Sports week") })

        // drop(before) skips the dialogs from the first start, so only dialogs from the second
        // start are checked.
        val before = ShadowDialog.getShownDialogs().size
        startApp()
        idle(1500)
        assertFalse(ShadowDialog.getShownDialogs().drop(before).any { dialogText(it).contains("Admissions open") })
    }

    /**
     * Gives an empty string for a dialog without a window, so the callers' contains checks are
     * false for it.
     */
    private fun dialogText(dialog: Dialog): String =
        dialog.window?.decorView?.let { visibleText(it) } ?: ""
}
