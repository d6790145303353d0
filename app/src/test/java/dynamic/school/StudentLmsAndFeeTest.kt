/*
 * Drives the app from a student's login into the LMS and fee screens and checks what they show
 * against the test server's fixture data. The LMS test walks from the topic list to a topic, then
 * to its quiz, and expects the quiz to open as an outside activity whose data is the quiz's link.
 * The fee test goes from the home's fee lines to the profile's fee totals, then back to the lines
 * through View Details.
 */
package dynamic.school

import dynamic.school.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The student's LMS and the quizzes it opens, and the student's fee lines, from the student's login. */
@RunWith(RobolectricTestRunner::class)
class StudentLmsAndFeeTest : AppDriver() {

    @Test
    fun theLmsListsTheClassTopicsAndATopicOpensItsQuiz() {
        val activity = openFromStudentHome("LMS")
        val shown = waitFor(activity, "Mathematics: Algebra")
        assertTrue(shown, shown.contains("Quadratic equations") && shown.contains("Science: Energy"))
        tap(screen(activity), "Linear equations")
        waitFor(activity, "Linear equations quiz")
        tap(screen(activity), "Linear equations quiz")
        // nextStartedActivity is the intent the activity tried to start, so the quiz is expected
        // to leave the app with its link as data.
        assertEquals("https://quiz.example/linear", shadowOf(activity).nextStartedActivity.dataString)
    }

    @Test
    fun theFeeLinesShowFromTheHomeAndFromTheProfile() {
        val activity = openFromStudentHome("Fee Details")
        val shown = waitFor(activity, "Tuition fee, second term")
        assertTrue(shown, shown.contains("Admission fee") && shown.contains("Amount: 15000.00  Paid: 0.00"))
        tap(screen(activity), "Tuition fee, second term")
        idleUntil { ShadowToast.getTextOfLatestToast() == "Tuition fee, second term due: 15000.00" }

        back(activity)
        waitFor(activity, "My Profile")
        tap(screen(activity), "My Profile")
        // A total of 45000 less 30000 paid gives the 15000 due, the same amount the fee line's
        // toast reports.
        waitFor(activity, "Total: 45000.00  Paid: 30000.00  Due: 15000.00")
        tap(screen(activity), "View Details")
        waitFor(activity, "Tuition fee, first term")
    }
}
