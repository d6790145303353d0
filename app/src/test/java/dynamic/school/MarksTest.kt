/*
 * Tests the teacher's mark entry, offline saving, result summary and result dispatch against the
 * fake server and the local database. Mark entry tests share one path through
 * openMarksOfMathematics: choose class Ten A, tap Mathematics, then choose an exam type, which
 * loads the student rows. Saved marks are read back from server.stored("Marks") by student,
 * subject and exam ids. Offline cases clear the active network with the Robolectric connectivity
 * shadow and count unsynced rows through the DAO taken from MyApp's DI component.
 */
package dynamic.school

import android.view.View
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.data.model.teachermodel.marksentry.AddMarksModel
import dynamic.school.data.model.teachermodel.marksentry.MarkEntryType
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.MainActivity
import dynamic.school.ui.teacher.marks.marksentry.MarkEntryViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The teacher's mark entry, result summary and result dispatch. */
@RunWith(RobolectricTestRunner::class)
class MarksTest : AppDriver() {

    /** Logs in as the teacher and opens the home's menu entry. */
    private fun openAsTeacher(entry: String): MainActivity {
        val activity = openLogin()
        logIn(activity, "teacher", "teacher123")
        waitFor(activity, entry)
        tap(screen(activity), entry)
        return activity
    }

    private fun pick(activity: MainActivity, spinnerId: Int, text: String) {
        // The wait lasts until the adapter holds an item equal to the text, since spinner contents
        // load asynchronously and an earlier setSelection would find no match.
        idleUntil { activity.findViewById<Spinner>(spinnerId).adapter?.let { a -> (0 until a.count).any { a.getItem(it) == text } } == true }
        val spinner = activity.findViewById<Spinner>(spinnerId)
        // Selecting by index reads the adapter again; first throws if the item has gone since the
        // wait.
        spinner.setSelection((0 until spinner.adapter.count).first { spinner.adapter.getItem(it) == text })
        idle(300)
    }

    /**
     * Only rows the RecyclerView has laid out are its children, so index 0 is the first visible
     * student row.
     */
    private fun row(activity: MainActivity, list: Int, index: Int): View =
        activity.findViewById<RecyclerView>(list).getChildAt(index)

    /**
     * Reads the whole window, including snackbars that sit outside the fragment's screen view.
     */
    private fun everything(activity: MainActivity) = visibleText(activity.window.decorView)

    /** Class, subject and exam picked: the class's students with their theory and practical fields. */
    private fun openMarksOfMathematics(exam: String): MainActivity {
        val activity = openAsTeacher("Mark Entry")
        pick(activity, R.id.spinnerClassSection, "Ten - A")
        waitFor(activity, "Mathematics")
        tap(screen(activity), "Mathematics")
        pick(activity, R.id.spinnerExamType, exam)
        // Both the subject tap and the exam pick trigger a student load, so the wait lets the
        // second load finish before fields are read.
        idle(1000) // the subject and the exam type each load the students once
        return activity
    }

    @Test
    fun enteredMarksAreSavedAndComeBack() {
        val activity = openMarksOfMathematics("First Term")
        waitFor(activity, "1. Sam Student")
        // Fields stay disabled until the exam's open state is known, and text typed earlier could
        // be lost.
        idleUntil { row(activity, R.id.rvStudents, 0).findViewById<EditText>(R.id.etObtainMarkTH).isEnabled }
        row(activity, R.id.rvStudents, 0).findViewById<EditText>(R.id.etObtainMarkTH).setText("60")
        row(activity, R.id.rvStudents, 0).findViewById<EditText>(R.id.etObtainMarkPR).setText("20")
        tap(activity.findViewById(R.id.toolbar), "Save")

        idleUntil { everything(activity).contains("Marks saved") }
        // Student 1, subject 1 and exam 1 pick out Sam Student's Mathematics First Term row;
        // single fails if saving made a duplicate.
        val kept = server.stored("Marks").asJsonArray.map { it.asJsonObject }
            .single { it["StudentId"].asInt == 1 && it["SubjectId"].asInt == 1 && it["ExamTypeId"].asInt == 1 }
        assertEquals("60", kept["ObtainMarkTH"].asString)
        assertEquals("20", kept["ObtainMarkPR"].asString)

        tap(screen(activity), "Load")
        // Reloading has to bring back the theory mark of 60 from the server, not leave the typed
        // value on screen.
        idleUntil { row(activity, R.id.rvStudents, 0)?.findViewById<EditText>(R.id.etObtainMarkTH)?.text.toString() == "60" }

        // cleared marks are saved as cleared
        row(activity, R.id.rvStudents, 0).findViewById<EditText>(R.id.etObtainMarkTH).setText("")
        row(activity, R.id.rvStudents, 0).findViewById<EditText>(R.id.etObtainMarkPR).setText("")
        tap(activity.findViewById(R.id.toolbar), "Save")
        val cleared = { server.stored("Marks").asJsonArray.map { it.asJsonObject }
            .single { it["StudentId"].asInt == 1 && it["SubjectId"].asInt == 1 && it["ExamTypeId"].asInt == 1 } }
        // A cleared mark may be stored either as a missing key or as JSON null; both count as
        // cleared.
        idleUntil { cleared()["ObtainMarkPR"].let { it == null || it.isJsonNull } }
        assertTrue(cleared()["ObtainMarkTH"].let { it == null || it.isJsonNull })
    }

    @Test
    fun marksSavedWithoutAConnectionAreKeptForTheSync() {
        val activity = openMarksOfMathematics("First Term")
        waitFor(activity, "1. Sam Student")
        idleUntil { row(activity, R.id.rvStudents, 0).findViewById<EditText>(R.id.etObtainMarkTH).isEnabled }
        row(activity, R.id.rvStudents, 0).findViewById<EditText>(R.id.etObtainMarkTH).setText("50")
        val connectivity = activity.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        // A null active network makes the app see no connection, so the save has to go to the
        // local database instead.
        shadowOf(connectivity).setActiveNetworkInfo(null)
        tap(activity.findViewById(R.id.toolbar), "Save")

        idleUntil { everything(activity).contains("No connection: marks saved, sync them later") }
        // The cast to the generated component gives the test the same DAO instance the app writes
        // through.
        val dbDao = (MyApp.diComponent as dynamic.school.di.AppComponentImpl).dbDaoProvider.get()
        assertEquals(1, dbDao.countUnsynMarksEntry())
        // Nothing for subject 1 reaches the server while offline.
        assertTrue(server.stored("Marks").asJsonArray.none { it.asJsonObject["SubjectId"].asInt == 1 })
    }

    @Test
    fun offlineMarksOfExamAndSubjectPairsWhoseIdsReadAlikeAreKeptApart() {
        val activity = openLogin()
        val connectivity = activity.getSystemService(android.content.Context.CONNECTIVITY_SERVICE) as android.net.ConnectivityManager
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val component = MyApp.diComponent as dynamic.school.di.AppComponentImpl
        val viewModel = MarkEntryViewModel().apply { apiService = component.apiServiceProvider.get(); dbDao = component.dbDaoProvider.get() }
        // Exam 1 with subject 23 and exam 12 with subject 3 both give "123" if the ids are joined
        // with no separator, so both rows have to be counted.
        for ((exam, subject) in listOf(1 to 23, 12 to 3)) {
            var kept = false
            // The view model is driven directly without a screen; any emission counts as the save
            // having finished.
            viewModel.uploadMarks(MarkEntryType.MarkEntry, listOf(AddMarksModel(exam, 1, subject, 1, "50"))).observeForever { kept = true }
            idleUntil { kept }
        }
        assertEquals(2, component.dbDaoProvider.get().countUnsynMarksEntry())
    }

    @Test
    fun aMarkAboveTheFullMarksIsRefused() {
        val activity = openMarksOfMathematics("First Term")
        waitFor(activity, "1. Sam Student")
        idleUntil { row(activity, R.id.rvStudents, 0).findViewById<EditText>(R.id.etObtainMarkTH).isEnabled }
        val theory = row(activity, R.id.rvStudents, 0).findViewById<EditText>(R.id.etObtainMarkTH)
        // The test expects 80 to exceed this field's full marks: the value is cleared and a toast
        // explains why.
        theory.setText("80")
        idle(100)
        assertEquals("Number can't be greater than full Marks", ShadowToast.getTextOfLatestToast())
        assertEquals("", theory.text.toString())
    }

    @Test
    fun aClosedExamTakesNoMarks() {
        val activity = openMarksOfMathematics("Second Term")
        waitFor(activity, "1. Sam Student")
        // The second term is closed, so the rows load but their fields stay disabled.
        idleUntil { everything(activity).contains("Marks entry of Second Term is closed") }
        assertFalse(row(activity, R.id.rvStudents, 0).findViewById<EditText>(R.id.etObtainMarkTH).isEnabled)
    }

    @Test
    fun theResultSummaryIsComputedFromTheKeptMarks() {
        val activity = openAsTeacher("Result Summary")
        pick(activity, R.id.spinnerClassSection, "Ten - A")
        pick(activity, R.id.spinnerExamType, "First Term")
        val shown = waitFor(activity, "1. Sam Student")
        // The summary adds the kept marks: 72 of 100 gives 72.0%, grade B+ and Pass, while 35
        // gives 35.0%, grade D and Fail.
        assertTrue(shown, shown.contains("72.0 / 100.0  72.0%  B+  Pass"))
        assertTrue(shown, shown.contains("35.0 / 100.0  35.0%  D  Fail"))

        tap(screen(activity), "1. Sam Student")
        // Tapping a student opens the detail screen, found by its class header line.
        val detail = waitFor(activity, "Class:Ten,A")
        assertTrue(detail, detail.contains("Science") && detail.contains("First Term") && detail.contains("First"))
    }

    @Test
    fun anExamWithoutMarksHasNoResults() {
        val activity = openAsTeacher("Result Summary")
        pick(activity, R.id.spinnerClassSection, "Ten - A")
        pick(activity, R.id.spinnerExamType, "Second Term")
        // No marks are kept for the second term, so the summary shows an empty list.
        waitFor(activity, "No students found")
    }

    @Test
    fun aDispatchedResultIsKept() {
        val activity = openAsTeacher("Result Dispatch")
        pick(activity, R.id.spinnerClassSection, "Ten - A")
        pick(activity, R.id.spinnerExamType, "First Term")
        waitFor(activity, "1. Sam Student")
        tap(screen(activity), "1. Sam Student")
        row(activity, R.id.rvDispatch, 0).findViewById<EditText>(R.id.etRemarks).setText("Handed to father")
        tap(screen(activity), "Save dispatch")

        idleUntil { ShadowToast.getTextOfLatestToast() == "Result dispatch saved" }
        val kept = server.stored("ResultDispatch").asJsonArray.map { it.asJsonObject }
        // Only the tapped first student is dispatched, while the other row is still sent with
        // IsDispatch false.
        assertEquals(listOf(true, false), kept.map { it["IsDispatch"].asBoolean })
        assertEquals("Handed to father", kept[0]["Remarks"].asString)
        // The dispatch date is filled by the app, not by the test.
        assertTrue(kept[0]["DispatchDate"].asString.isNotEmpty())
    }

    @Test
    fun aDispatchTheServerCannotTakeIsReported() {
        val activity = openAsTeacher("Result Dispatch")
        pick(activity, R.id.spinnerClassSection, "Ten - A")
        pick(activity, R.id.spinnerExamType, "First Term")
        waitFor(activity, "1. Sam Student")
        // The base URL is pointed at loopback port 1 after the list has loaded, so only the save
        // request is expected to fail.
        pointAppAt("http://127.0.0.1:1/")
        tap(screen(activity), "Save dispatch")

        // The error toast has to mention the failing address, and the server must store no
        // dispatch.
        idleUntil { ShadowToast.getTextOfLatestToast()?.contains("127.0.0.1") == true }
        assertTrue(server.stored("ResultDispatch").asJsonArray.isEmpty)
    }
}
