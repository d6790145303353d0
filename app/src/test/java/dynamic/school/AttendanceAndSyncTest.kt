/*
 * Checks the teacher's attendance and mark entry end to end: saving to the server when online,
 * keeping rows in the local database when the network is gone, and sending those rows on sync.
 * connected switches Robolectric's connectivity shadow off and back on. It keeps the network info
 * it removes so it can restore the same network, now with internet and validated capabilities.
 * openAsTeacher and openTenA reach a loaded class list, present scrolls to a row's checkbox, and
 * kept reads what the server has stored under Attendance. The offline tests read the unsynced rows
 * through the DAO from the app's DI component and compare them with the server's store.
 */
package dynamic.school

import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.ChipGroup
import com.google.android.material.tabs.TabLayout
import dynamic.school.data.model.teachermodel.StudentAttendanceModel
import dynamic.school.data.model.teachermodel.StudentListRequestModel
import dynamic.school.di.AppComponentImpl
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.MainActivity
import dynamic.school.ui.teacher.attendance.addattendance.AttendanceViewModel
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate

/** The teacher's attendance saved, shown as taken, kept offline and synced; marks kept offline synced. */
@RunWith(RobolectricTestRunner::class)
class AttendanceAndSyncTest : AppDriver() {

    /**
     * ISO date string, compared with the ForDate the server stores.
     */
    private val today = LocalDate.now().toString()

    /**
     * Logs in as the teacher and waits for the entry, so the home has loaded before it is tapped.
     */
    private fun openAsTeacher(entry: String): MainActivity {
        val activity = openLogin()
        logIn(activity, "teacher", "teacher123")
        waitFor(activity, entry)
        idle(1000) // the home keeps the class, section and student lists for offline use
        tap(screen(activity), entry)
        return activity
    }

    /**
     * Holds the NetworkInfo removed on going offline. It stays null until the first call with on
     * false, so going online first restores no network.
     */
    private var network: android.net.NetworkInfo? = null

    /** Takes the network away, or gives it back (validated, as WorkManager's network constraint wants). */
    private fun connected(activity: MainActivity, on: Boolean) {
        val connectivity = activity.getSystemService(ConnectivityManager::class.java)
        // Saved only when going offline, so that reconnecting restores exactly this network.
        if (!on) network = connectivity.activeNetworkInfo
        shadowOf(connectivity).setActiveNetworkInfo(if (on) network else null)
        if (on) {
            val capabilities = ShadowNetworkCapabilities.newInstance()
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
            shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
            // The capabilities are attached to the active network after its info is restored.
            shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        }
    }

    private fun rows(activity: MainActivity): RecyclerView = activity.findViewById(R.id.rvStudentList)

    /** The present box of a student's row, scrolled into view (again after a reload of the list). */
    private fun present(activity: MainActivity, index: Int): CheckBox {
        idleUntil {
            // scrollToPosition creates no holder until a layout pass runs, so each attempt
            // scrolls, idles, then checks. The check repeats because a reload of the list can drop
            // the holder again.
            rows(activity).scrollToPosition(index)
            idle(200)
            rows(activity).findViewHolderForAdapterPosition(index) != null
        }
        // Callers fetch the box afresh each time, since a reload may rebind the row.
        return rows(activity).findViewHolderForAdapterPosition(index)!!.itemView.findViewById(R.id.cbPresent)
    }

    /** Picks class Ten, section A and waits for its two students. */
    private fun openTenA(activity: MainActivity) {
        // Waits until the class spinner holds more than one item, then selects position 1, class
        // Ten.
        idleUntil { (activity.findViewById<Spinner>(R.id.spinnerClass).adapter?.count ?: 0) > 1 }
        activity.findViewById<Spinner>(R.id.spinnerClass).setSelection(1)
        // Ten A has two students, so the list must show and hold exactly two rows.
        idleUntil { rows(activity).isShown && rows(activity).adapter?.itemCount == 2 }
        idle(1000) // the class, section and tab each load the list once
    }

    /**
     * The subtitle shows whether attendance is already taken for the current mode; null means it
     * is not.
     */
    private fun subtitle(activity: MainActivity) =
        activity.findViewById<androidx.appcompat.widget.Toolbar>(R.id.toolbarAddAttendance).subtitle?.toString()

    /**
     * Each attendance row the server has stored, as a JSON object, in the order it kept them.
     */
    private fun kept() = server.stored("Attendance").asJsonArray.map { it.asJsonObject }

    @Test
    fun theMarkedAttendanceIsSavedClassAndSubjectWiseAndShowsAsTaken() {
        val activity = openAsTeacher("Attendance")
        openTenA(activity)
        present(activity, 1).performClick() // Gita Rai absent
        tap(screen(activity), "Save Attendance")
        idleUntil { ShadowToast.getTextOfLatestToast() == "Attendance saved" }
        // Each pair is StudentId:Attendance. Student 1 stays 1 and student 2, unticked, becomes 2,
        // so 1 marks present and 2 absent here.
        assertEquals(listOf("1:1", "2:2"), kept().map { it["StudentId"].asString + ":" + it["Attendance"].asString })
        assertEquals(today, kept()[0]["ForDate"].asString)
        // After a successful save the subtitle changes to the taken state.
        idleUntil { subtitle(activity) == "Attendance taken" }

        // Tab 1 is subject-wise attendance; its chip group lists the class's two subjects.
        activity.findViewById<TabLayout>(R.id.tabLayoutAttendanceType).getTabAt(1)!!.select()
        idleUntil { activity.findViewById<ChipGroup>(R.id.chipGroup).childCount == 2 }
        activity.findViewById<ChipGroup>(R.id.chipGroup).getChildAt(1).performClick() // Science
        // The subtitle clears because nothing is saved yet for this subject.
        idleUntil { subtitle(activity) == null }
        tap(screen(activity), "Save Attendance")
        // The subject-wise save adds two rows to the two class-wise ones.
        idleUntil { kept().size == 4 }
        // Both new rows carry SubjectId 2, the subject of the second chip.
        assertEquals(listOf("2", "2"), kept().drop(2).map { it["SubjectId"].asString })

        back(activity)
        tap(screen(activity), "Attendance")
        openTenA(activity)
        idleUntil { subtitle(activity) == "Attendance taken" }
        // After reopening, the boxes come back from the saved attendance: the first student
        // present, the second absent.
        assertTrue(present(activity, 0).isChecked)
        assertTrue(!present(activity, 1).isChecked)
    }

    @Test
    fun attendanceTakenOfflineIsKeptAndSyncedLater() {
        val activity = openAsTeacher("Attendance")
        // The network goes before the class is picked, so the lists come from the copy the home
        // stored.
        connected(activity, false)
        openTenA(activity)
        tap(screen(activity), "Save Attendance")
        idleUntil { ShadowToast.getTextOfLatestToast() == "Attendance Save Locally" }
        idleUntil { subtitle(activity) == "Attendance taken (not synced)" }
        val dbDao = (MyApp.diComponent as AppComponentImpl).dbDaoProvider.get()
        // The whole class's save is kept as one unsynced entry, and nothing reaches the server.
        assertEquals(1, dbDao.getUnsyncStdAttendance()!!.size)
        assertTrue(kept().isEmpty())

        connected(activity, true)
        tap(screen(activity), "Sync")
        // Sync must both fill the server's store and empty the local unsynced table.
        idleUntil { kept().size == 2 && dbDao.getUnsyncStdAttendance()!!.isEmpty() }
        assertEquals(listOf("1", "1"), kept().map { it["Attendance"].asString })

        connected(activity, false) // a later offline save goes with a later sync
        // Unticking the second student makes the later save differ from the first.
        present(activity, 1).performClick() // Gita Rai absent
        tap(screen(activity), "Save Attendance")
        idleUntil { dbDao.getUnsyncStdAttendance()!!.size == 1 }
        connected(activity, true)
        tap(screen(activity), "Sync")
        idleUntil { dbDao.getUnsyncStdAttendance()!!.isEmpty() }
        // The store still holds two rows, now with the later values, rather than four.
        assertEquals(listOf("1", "2"), kept().map { it["Attendance"].asString })
    }

    @Test
    fun offlineClassesAndSectionsWhoseIdsReadAlikeAreKeptApart() {
        val activity = openAsTeacher("Attendance")
        connected(activity, false)
        // A view model built here and injected from the app's component, so the offline paths run
        // without the screen.
        val viewModel = AttendanceViewModel().also { MyApp.diComponent.injectAddAttendance(it) }
        var students: List<*>? = null
        // Asks offline for class 1, section 11. Joined as text, this pair reads like class 11,
        // section 1, so an empty list shows that class and section are matched separately.
        viewModel.getStudentList(StudentListRequestModel("1", "11")).observeForever { students = it }
        idleUntil { students != null }
        assertEquals(emptyList<Any>(), students) // Ten A's students are of section 1
        // Saves one row for each of the two look-alike pairs. Both must become separate unsynced
        // entries, hence the count of 2.
        for ((classId, sectionId) in listOf(1 to 11, 11 to 1)) {
            var saved = false
            viewModel.saveAttendance("class_wise", listOf(StudentAttendanceModel(classId, sectionId, today, 1, 1, 1, 0, "", false, null)))
                .observeForever { saved = it.data?.isSuccess == true }
            // Waits until the save reports success.
            idleUntil { saved }
        }
        val dbDao = (MyApp.diComponent as AppComponentImpl).dbDaoProvider.get()
        assertEquals(2, dbDao.getUnsyncStdAttendance()!!.size)
    }

    @Test
    fun theOfflineKeyTellsTheModeSubjectAndDayApart() {
        val activity = openAsTeacher("Attendance")
        connected(activity, false)
        openTenA(activity)
        tap(screen(activity), "Save Attendance")
        idleUntil { ShadowToast.getTextOfLatestToast() == "Attendance Save Locally" }
        activity.findViewById<TabLayout>(R.id.tabLayoutAttendanceType).getTabAt(1)!!.select()
        idleUntil { activity.findViewById<ChipGroup>(R.id.chipGroup).childCount == 2 }
        activity.findViewById<ChipGroup>(R.id.chipGroup).getChildAt(0).performClick() // Mathematics
        idleUntil { subtitle(activity) == null }
        // Clears the first save's toast, so the wait below can only pass on a new one.
        ShadowToast.reset()
        tap(screen(activity), "Save Attendance")
        idleUntil { ShadowToast.getTextOfLatestToast() == "Attendance Save Locally" }
        // Today's date digits without dashes; the expected entry ids end with them.
        val day = today.replace("-", "")
        val dbDao = (MyApp.diComponent as AppComponentImpl).dbDaoProvider.get()
        // The same class on the same day gives one entry per mode, and their ids differ. Sorting
        // by id fixes the order for the comparison.
        assertEquals(listOf("10010000$day" to "class_wise", "10010001$day" to "subject_wise"),
            dbDao.getUnsyncStdAttendance()!!.map { it.id.toString() to it.attendanceMode }.sortedBy { it.first })
    }

    @Test
    fun marksKeptOfflineReachTheServerAfterTheSync() {
        val activity = openAsTeacher("Mark Entry")
        // Waits until the class-section spinner has loaded more than one item.
        idleUntil { activity.findViewById<Spinner>(R.id.spinnerClassSection).adapter?.count?.let { it > 1 } == true }
        val classes = activity.findViewById<Spinner>(R.id.spinnerClassSection)
        // Selects the item equal to "Ten - A" rather than a fixed position, so the test does not
        // depend on list order.
        classes.setSelection((0 until classes.adapter.count).first { classes.adapter.getItem(it) == "Ten - A" })
        waitFor(activity, "Mathematics")
        tap(screen(activity), "Mathematics")
        val exams = activity.findViewById<Spinner>(R.id.spinnerExamType)
        // Exam types load after the subject is tapped, so this waits until "First Term" is in the
        // adapter.
        idleUntil { exams.adapter?.let { a -> (0 until a.count).any { a.getItem(it) == "First Term" } } == true }
        exams.setSelection((0 until exams.adapter.count).first { exams.adapter.getItem(it) == "First Term" })
        waitFor(activity, "1. Sam Student")
        // A lambda, so each use looks up the first row's theory field afresh after the list
        // rebinds.
        val theory = { activity.findViewById<RecyclerView>(R.id.rvStudents).getChildAt(0).findViewById<EditText>(R.id.etObtainMarkTH) }
        // The field stays disabled until the row is ready for input.
        idleUntil { theory().isEnabled }
        theory().setText("50")
        connected(activity, false)
        // Searching from the toolbar finds the Save menu entry by its text.
        tap(activity.findViewById(R.id.toolbar), "Save")
        // The message appears outside the fragment container, so the whole window's text is read.
        idleUntil { visibleText(activity.window.decorView).contains("No connection: marks saved, sync them later") }

        connected(activity, true)
        // Runs the sync menu action by its id.
        activity.toolbar.menu.performIdentifierAction(R.id.sync, 0)
        val dbDao = (MyApp.diComponent as AppComponentImpl).dbDaoProvider.get()
        idleUntil { dbDao.countUnsynMarksEntry() == 0 }
        val sent = server.stored("Marks").asJsonArray.map { it.asJsonObject }
            .single { it["StudentId"].asInt == 1 && it["SubjectId"].asInt == 1 && it["ExamTypeId"].asInt == 1 }
        assertEquals("50", sent["ObtainMarkTH"].asString)

        connected(activity, false) // a later offline save goes with a later sync
        // A new value, 40, is saved offline.
        theory().setText("40")
        tap(activity.findViewById(R.id.toolbar), "Save")
        idleUntil { dbDao.countUnsynMarksEntry() == 1 }
        connected(activity, true)
        activity.toolbar.menu.performIdentifierAction(R.id.sync, 0)
        idleUntil { dbDao.countUnsynMarksEntry() == 0 }
        // After the second sync the server holds a row with 40.
        assertTrue(server.stored("Marks").asJsonArray.any { it.asJsonObject["ObtainMarkTH"].asString == "40" })
    }
}
