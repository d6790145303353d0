package dynamic.school

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.MainActivity
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The teacher's profile (sections, photo, edit), LMS and online classes, from the teacher's login. */
@RunWith(RobolectricTestRunner::class)
class TeacherProfileTest : AppDriver() {

    /** Logs the teacher in and taps the home's entry. */
    private fun openAsTeacher(entry: String): MainActivity {
        val activity = startApp()
        waitFor(activity, "Explore")
        tap(screen(activity), "Login")
        waitFor(activity, "I accept the privacy policy")
        activity.findViewById<TextView>(R.id.edUserName).text = "teacher"
        activity.findViewById<TextView>(R.id.etPassword).text = "teacher123"
        activity.findViewById<CheckBox>(R.id.chckPrivacy).isChecked = true
        tap(screen(activity), "Login")
        waitFor(activity, entry)
        tap(screen(activity), entry)
        return activity
    }

    /** The profile, from the bottom bar that the leave request shows. */
    private fun openProfile(): MainActivity {
        val activity = openAsTeacher("Leave Request")
        idle(300)
        activity.findViewById<View>(R.id.teacherProfileFragment).performClick()
        waitFor(activity, "Tara Teacher")
        return activity
    }

    @Test
    fun theProfileShowsTheServersData() {
        val activity = openProfile()
        val shown = waitFor(activity, "Everest Bank")
        println(shown)
        assertTrue(shown, shown.contains("M.Sc. Mathematics, B.Ed.") && shown.contains("301234567"))
    }

    @Test
    fun theLmsListOpensALesson() {
        val activity = openAsTeacher("LMS")
        waitFor(activity, "Algebra")
        tap(screen(activity), "Algebra")
        val shown = waitFor(activity, "Solving for x")
        println(shown)
    }

    @Test
    fun theOnlineClassesAreTheTeachersOwn() {
        val activity = openAsTeacher("Online Class")
        val shown = waitFor(activity, "Mathematics")
        println(shown)
    }
}
