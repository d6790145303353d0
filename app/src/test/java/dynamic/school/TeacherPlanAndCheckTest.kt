/*
 * Drives the teacher's screens after a teacher login and checks both what they show and what they
 * write to the test server. The screens covered are lesson plans, LMS videos, online classes and
 * their attendance, the attendance summaries, class test marks, the group result and homework
 * checks. Helpers wait for spinners to fill before selecting, find the dialog on top, read list
 * rows by their laid-out position and seed server collections from JSON strings. The tall screen
 * qualifier gives lists room to lay out more rows at once. Dates are compared either as the local
 * today or as the UTC day the date picker starts on.
 */
package dynamic.school

import android.content.Intent
import android.view.View
import android.widget.CheckBox
import android.widget.EditText
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonParser
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.time.LocalDate
import java.time.ZoneOffset

/** The teacher's lesson plan, LMS videos, online classes and their attendance, attendance summary, class test, group result, homework check. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h1000dp")
class TeacherPlanAndCheckTest : AppDriver() {

    /** Logs the teacher in and opens the home's entry. */
    private fun openAsTeacher(entry: String): MainActivity {
        val activity = openLogin()
        logIn(activity, "teacher", "teacher123")
        waitFor(activity, entry)
        idle(1000) // the home keeps the classes, sections and subjects meanwhile
        tap(screen(activity), entry)
        return activity
    }

    private fun pick(root: View, spinnerId: Int, text: String) {
        // A spinner may still be empty or partly filled when its screen opens, so selection waits
        // until the adapter holds the wanted item. getItem is compared with equals, so items must
        // equal the plain string.
        idleUntil { root.findViewById<Spinner>(spinnerId).adapter?.let { a -> (0 until a.count).any { a.getItem(it) == text } } == true }
        val spinner = root.findViewById<Spinner>(spinnerId)
        spinner.setSelection((0 until spinner.adapter.count).first { spinner.adapter.getItem(it) == text })
        // Gives the selection listener time to run before the next step reads dependent views.
        idle(300)
    }

    /**
     * Takes the last dialog still showing, so closed or covered dialogs are skipped. For example,
     * once the date picker over the plan's date dialog closes, this returns the date dialog again.
     */
    private fun dialog(): View = ShadowDialog.getShownDialogs().last { it.isShowing }.window!!.decorView

    /**
     * The IllegalStateException that idleUntil throws when the wait fails becomes an assertion
     * failure that names the last toast actually shown.
     */
    private fun toast(text: String) = try {
        idleUntil { ShadowToast.getTextOfLatestToast() == text }
    } catch (e: IllegalStateException) {
        throw AssertionError("no toast \"$text\", the last was \"${ShadowToast.getTextOfLatestToast()}\"")
    }

    /**
     * getChildAt indexes the rows currently laid out. These equal adapter positions only while the
     * list is scrolled to its top.
     */
    private fun row(activity: MainActivity, list: Int, index: Int): View = activity.findViewById<RecyclerView>(list).getChildAt(index)

    private fun type(row: View, id: Int, text: String) = row.findViewById<EditText>(id).setText(text)

    /**
     * Reads one TextView from each laid-out row in screen order, so sort and filter results can be
     * compared as whole lists.
     */
    private fun texts(activity: MainActivity, list: Int, id: Int): List<String> =
        activity.findViewById<RecyclerView>(list).let { rv -> (0 until rv.childCount).map { rv.getChildAt(it).findViewById<TextView>(id).text.toString() } }

    private fun put(name: String, json: String) = server.put(name, JsonParser.parseString(json))

    /**
     * LocalDate.now() uses the default zone, while pickedDay is the UTC day. Near midnight the two
     * can differ, so dates stored from the picker are compared with pickedDay.
     */
    private val today = LocalDate.now().toString()

    /** The day the date picker offers first. */
    private val pickedDay = LocalDate.now(ZoneOffset.UTC).toString()

    @Test
    fun aLessonPlanIsChangedAndSaved() {
        val activity = openAsTeacher("Add Lesson Plan")
        pick(screen(activity), R.id.spinnerClass, "Ten")
        pick(screen(activity), R.id.spinnerSubject, "Mathematics")
        tap(screen(activity), "Algebra")
        waitFor(activity, "Quadratic equations")
        // Removes the first topic row of Algebra; the saved plan must keep only the other topic.
        tap(row(activity, R.id.rvLessons, 0), "Remove")
        idleUntil { !visibleText(screen(activity)).contains("Linear equations") }

        tap(screen(activity), "Add Lesson")
        type(row(activity, R.id.rvNewLessons, 0), R.id.etLessonName, "Geometry")
        // The two lines are expected to become two topics, checked below as a TopicColl size of 2.
        type(row(activity, R.id.rvNewLessons, 0), R.id.etTopics, "Triangles\nCircles")
        // The + of row 0 inserts a new row right after it, at index 1. The second + then pushes
        // Probability to index 2 and puts Statistics at index 1, which gives the saved order
        // Algebra, Geometry, Statistics, Probability.
        tap(row(activity, R.id.rvNewLessons, 0), "+")
        type(row(activity, R.id.rvNewLessons, 1), R.id.etLessonName, "Probability")
        tap(row(activity, R.id.rvNewLessons, 0), "+")
        type(row(activity, R.id.rvNewLessons, 1), R.id.etLessonName, "Statistics")
        tap(screen(activity), "Save")
        toast("Lesson plan saved")
        waitFor(activity, "Statistics")

        val plan = server.stored("LessonPlans").asJsonArray[0].asJsonObject.getAsJsonArray("LessonColl").map { it.asJsonObject }
        assertEquals(listOf("Algebra", "Geometry", "Statistics", "Probability"), plan.map { it["LessonName"].asString })
        assertEquals("[\"Quadratic equations\"]", plan[0].getAsJsonArray("TopicColl").map { it.asJsonObject["TopicName"] }.toString())
        assertEquals(2, plan[1].getAsJsonArray("TopicColl").size())

        tap(screen(activity), "Algebra")
        // Set date opens the topic's date dialog, and Select date opens the picker over it. OK
        // takes the picker's first day and closes the picker, so dialog() finds the date dialog
        // again for Save.
        tap(row(activity, R.id.rvLessons, 0), "Set date")
        tap(dialog(), "Select date")
        tap(dialog(), "OK")
        ShadowToast.reset() // the same text as the first save's
        tap(dialog(), "Save")
        toast("Lesson plan saved")
        // After the save, the date dialog must no longer be showing.
        assertTrue(ShadowDialog.getShownDialogs().none { it.isShowing && visibleText(it.window!!.decorView).contains("Select date") })
        val topic = server.stored("LessonPlans").asJsonArray[0].asJsonObject.getAsJsonArray("LessonColl")[0].asJsonObject
            .getAsJsonArray("TopicColl")[0].asJsonObject
        // The topic's stored date is the picker's first day, the UTC day.
        assertEquals(pickedDay, topic["PlanDate"].asString)
    }

    @Test
    fun aVideoAddedToATopicIsShownAndSaved() {
        val activity = openAsTeacher("LMS")
        waitFor(activity, "Algebra")
        tap(screen(activity), "Algebra")
        waitFor(activity, "Solving for x")
        tap(screen(activity), "Add video")
        // The added video row is the one whose link is still empty. The existing video stays at
        // index 0 of VideosColl, so the new link is expected at index 1.
        waitFor(activity, "This is default title")
        (find(screen(activity)) { it.id == R.id.etVideoLink && (it as EditText).text.isEmpty() } as EditText).setText("https://videos.example/linear-3")
        tap(screen(activity), "Submit")
        toast("Videos of Algebra saved")
        val videos = server.stored("LmsLessons").asJsonArray[0].asJsonObject.getAsJsonArray("TopicColl")[0].asJsonObject.getAsJsonArray("VideosColl")
        assertEquals("https://videos.example/linear-3", videos[1].asJsonObject["VideoLink"].asString)
    }

    @Test
    fun anOnlineClassNeedsClassAndSubjectUnlessItIsOfTheTeachersOwnSubject() {
        val activity = openAsTeacher("Online Class")
        waitFor(activity, "https://meet.example/math-ten")
        tap(screen(activity), "Add Class")
        dialog().findViewById<EditText>(R.id.topicInput).setText("Fractions")
        // Each Add checks the class first and then the subject, and each missing choice is refused
        // with its own toast.
        tap(dialog(), "Add")
        toast("Select Class")
        pick(dialog(), R.id.spinnerClass, "Ten")
        tap(dialog(), "Add")
        toast("Select Subject")
        pick(dialog(), R.id.spinnerSubject, "Mathematics")
        tap(dialog(), "Add")
        toast("Online class added")
        waitFor(activity, "Mathematics: Fractions")

        tap(screen(activity), "Add Class")
        dialog().findViewById<EditText>(R.id.topicInput).setText("Revision")
        // The checkbox is expected to waive both choices: this class is stored with ClassId 0,
        // while the first one, added with a chosen class, is stored with 1.
        dialog().findViewById<CheckBox>(R.id.checkBox).isChecked = true
        tap(dialog(), "Add")
        toast("Online class added")
        waitFor(activity, "Mathematics: Revision")
        val kept = server.stored("OnlineClasses").asJsonArray.map { it.asJsonObject }
        assertEquals(listOf("1", "0"), kept.takeLast(2).map { it["ClassId"].asString })
        // Three Mathematics classes, the two added here and one already stored, must all carry
        // EmployeeId 1.
        assertEquals(listOf("1", "1", "1"), kept.filter { it["SubjectName"].asString.startsWith("Mathematics") }.map { it["EmployeeId"].asString })
    }

    @Test
    fun theAttendanceSummaryCountsEachStudentsDaysByClassAndBySubject() {
        // Three records are dated today, one of them with a SubjectId, and a fourth is dated 2020,
        // outside the first range. The unpadded 2020-1-5 is still expected to be counted once the
        // from date moves back.
        put("Attendance", """[{"ClassId": 1, "SectionId": 1, "ForDate": "$today", "StudentId": 1, "Attendance": 1},
            {"ClassId": 1, "SectionId": 1, "ForDate": "$today", "StudentId": 2, "Attendance": 2},
            {"ClassId": 1, "SectionId": 1, "ForDate": "$today", "StudentId": 2, "Attendance": 3, "SubjectId": 1},
            {"ClassId": 1, "SectionId": 1, "ForDate": "2020-1-5", "StudentId": 1, "Attendance": 2}]""")
        val activity = openAsTeacher("Attendance")
        tap(screen(activity), "Options")
        tap(screen(activity), "Class Wise Att. Summary")
        pick(screen(activity), R.id.spinnerClassSection, "Ten - A")
        waitFor(activity, "2. Gita Rai")
        // Tapping a student's row shows that student's day counts; tapping it again hides them.
        tap(screen(activity), "2. Gita Rai")
        // The record with a SubjectId is left out of the class summary, leaving this student one
        // counted day here; it counts in the subject summary below.
        waitFor(activity, "Present 0 days, absent 1 days")
        tap(screen(activity), "Present 0 days, absent 1 days")
        toast("Gita Rai: 1 days absent")
        tap(screen(activity), "2. Gita Rai")
        idleUntil { !visibleText(screen(activity)).contains("absent 1 days") }

        tap(screen(activity), "Change")
        activity.findViewById<EditText>(R.id.etFrom).setText("2020-01-01")
        tap(screen(activity), "Apply")
        // Apply hides the custom range fields, and the heading then shows the new range up to
        // today.
        assertEquals(View.GONE, activity.findViewById<View>(R.id.customLayout).visibility)
        waitFor(activity, "2020-01-01 to $today")
        tap(screen(activity), "1. Sam Student")
        // With the range widened, the 2020 record joins today's record for the first student, one
        // day each.
        waitFor(activity, "Present 1 days, absent 1 days")

        back(activity)
        // After back, the options may still be open, so Options is tapped only when the subject
        // summary entry is not shown.
        if (!visibleText(screen(activity)).contains("Subject Wise Att. Summary")) tap(screen(activity), "Options")
        tap(screen(activity), "Subject Wise Att. Summary")
        pick(screen(activity), R.id.spinnerClassSection, "Ten - A")
        waitFor(activity, "Mathematics")
        tap(screen(activity), "Mathematics")
        waitFor(activity, "2. Gita Rai")
        tap(screen(activity), "2. Gita Rai")
        // Only this student's record with a SubjectId counts for Mathematics.
        waitFor(activity, "Present 1 days, absent 0 days")
    }

    @Test
    fun aHeldClassShowsWhoCameSortedAsChosenAndAnAbsenteeIsCalled() {
        // The contact number ends in the id, which is how student 18's number is tapped below.
        fun student(id: Int, roll: Int, name: String) = """{"StudentId": $id, "RollNo": $roll, "Name": "$name", "UserName": "u$id",
            "PhotoPath": null, "FatherName": "Father $id", "ContactNo": "98000000$id", "ClassId": 1, "SectionId": 1}"""
        // Ids 15, 16, 17 and 18 carry rolls 3, 1, 2 and 4, so sorting by roll, by id and by name
        // each gives a different order.
        put("Students", "[${student(15, 3, "Bina")}, ${student(16, 1, "Chet")}, ${student(17, 2, "Asha")}, ${student(18, 4, "Dev")}]")
        // Only 15, 16 and 17 attended class 101, and 16 came 5 minutes late. Student 18 has no
        // record and is expected under Absent.
        put("OnlineClassAttendance", """[{"TranId": 101, "StudentId": 15, "Duration": 40, "LateMinute": 0},
            {"TranId": 101, "StudentId": 16, "Duration": 35, "LateMinute": 5}, {"TranId": 101, "StudentId": 17, "Duration": 40, "LateMinute": 0}]""")
        val activity = openAsTeacher("Online Class")
        tap(screen(activity), "Past Classes")
        tap(screen(activity), "Mathematics")
        waitFor(activity, "Chet (1)")
        // The default order is by roll: 1, 2, 3.
        assertEquals(listOf("Chet (1)", "Asha (2)", "Bina (3)"), texts(activity, R.id.rvStudents, R.id.tvName))
        pick(screen(activity), R.id.spinnerSort, "Student Id")
        // By id: 15, 16, 17.
        assertEquals(listOf("Bina (3)", "Chet (1)", "Asha (2)"), texts(activity, R.id.rvStudents, R.id.tvName))
        pick(screen(activity), R.id.spinnerSort, "Name")
        // By name, alphabetically.
        assertEquals(listOf("Asha (2)", "Bina (3)", "Chet (1)"), texts(activity, R.id.rvStudents, R.id.tvName))
        pick(screen(activity), R.id.spinnerFilter, "Late")
        waitFor(activity, "5 min")
        assertEquals(listOf("Chet (1)"), texts(activity, R.id.rvStudents, R.id.tvName))

        pick(screen(activity), R.id.spinnerFilter, "Absent")
        waitFor(activity, "Dev (4)")
        // Without the call permission, the first Call is expected to request it. Once the
        // permission is granted, a second Call starts a dial intent with the tel: number.
        tap(screen(activity), "9800000018")
        tap(dialog(), "Call")
        assertEquals("android.content.pm.action.REQUEST_PERMISSIONS", shadowOf(activity).nextStartedActivity.action)
        shadowOf(activity.application).grantPermissions("android.permission.CALL_PHONE")
        tap(dialog(), "Call")
        val dial = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_DIAL, dial.action)
        assertEquals("tel:9800000018", dial.dataString)
    }

    @Test
    fun classTestMarksAreKeptForThePickedDayAndShownAgain() {
        val activity = openAsTeacher("Class Test")
        // The date field opens the picker. OK keeps its first day, which each stored ForDate must
        // equal.
        activity.findViewById<View>(R.id.tvDate).performClick()
        idle(300)
        tap(dialog(), "OK")
        pick(screen(activity), R.id.spinnerClassSection, "Ten - A")
        pick(screen(activity), R.id.spinnerSubject, "Mathematics")
        waitFor(activity, "2. Gita Rai")
        type(row(activity, R.id.rvStudents, 0), R.id.etMarks, "18")
        // A non-numeric mark is refused by the student's name before anything is saved; 15.5 then
        // shows that decimals are accepted.
        type(row(activity, R.id.rvStudents, 1), R.id.etMarks, "x")
        tap(screen(activity), "Save")
        toast("The mark of Gita Rai is not a number")
        type(row(activity, R.id.rvStudents, 1), R.id.etMarks, "15.5")
        tap(screen(activity), "Save")
        toast("Class test marks saved")
        val kept = server.stored("ClassTestMarks").asJsonArray.map { it.asJsonObject }
        assertEquals(listOf(pickedDay, pickedDay), kept.map { it["ForDate"].asString })
        // After saving, the list shows the stored marks again, exactly as entered.
        idleUntil { texts(activity, R.id.rvStudents, R.id.etMarks) == listOf("18", "15.5") }
    }

    @Test
    fun theGroupResultAddsUpTheExamsOfEachStudent() {
        // Appends a second-exam mark of 80 for student 1 to the stored marks, so the group result
        // has two exams to combine.
        server.stored("Marks").asJsonArray.add(JsonParser.parseString("""{"StudentId": 1, "ExamTypeId": 2, "SubjectId": 2, "ReExamTypeId": 0,
            "CASTypeId": 0, "PaperType": 1, "ObtainMarkTH": "80", "ObtainMarkPR": null, "SubjectRemarks": ""}"""))
        val activity = openAsTeacher("Group Result Summary")
        pick(screen(activity), R.id.spinnerClassSection, "Ten - A")
        // 72 from the first term plus 80 from the second gives 152 of 200, which is 76.0%, shown
        // with the grade B+.
        waitFor(activity, "152.0 / 200.0  76.0%  B+")
        tap(screen(activity), "1. Sam Student")
        val shown = visibleText(dialog())
        assertTrue(shown, shown.contains("First Term: 72.0 / 100.0 (72.0%)\nSecond Term: 80.0 / 100.0 (80.0%)"))
    }

    /**
     * Builds one homework or assignment record. The id goes to HomeWorkId or AssignmentId
     * depending on the kind, with 0 in the other; handedIn sets IsSubmissionRequired, and the work
     * is worth 20 marks.
     */
    private fun work(kind: String, id: Int, handedIn: Boolean) = """{"Kind": "$kind", "HomeWorkId": ${if (kind == "Homework") id else 0},
        "AssignmentId": ${if (kind == "Homework") 0 else id}, "IsSubmissionRequired": $handedIn, "MarksScheme": 1, "Marks": 20,
        "ClassName": "Ten", "SectionName": "A", "SubjectName": "Science", "Description": "$kind $id",
        "AsignDateTimeAD": "${today}T09:00:00", "DeadlineDateAD": "${today}T00:00:00"}"""

    @Test
    fun handedInWorkIsCheckedOneStudentAfterAnother() {
        put("Homework", "[${work("Assignment", 1, true)}]")
        val activity = openAsTeacher("Assignment")
        // Works are grouped by class and section, with their count in parentheses; expanding a
        // group reveals its Check.
        waitFor(activity, "Ten - A  (1)")
        activity.findViewById<View>(R.id.expandButton).performClick()
        idle(300)
        tap(screen(activity), "Check")
        waitFor(activity, "Science")
        tap(screen(activity), "View details")
        assertTrue(visibleText(dialog()).contains("Solar and wind power project"))
        // The details dialog is dismissed so that the next tap reaches the screen.
        ShadowDialog.getLatestDialog().dismiss()

        tap(screen(activity), "Check")
        // The check walks through the students one at a time. Next on the last student stays
        // there, and Previous goes back to the first.
        waitFor(activity, "Sam Student (1 of 2)")
        activity.findViewById<View>(R.id.ivNext).performClick()
        waitFor(activity, "Gita Rai (2 of 2)")
        activity.findViewById<View>(R.id.ivNext).performClick()
        waitFor(activity, "Gita Rai (2 of 2)")
        activity.findViewById<View>(R.id.ivPre).performClick()
        waitFor(activity, "Sam Student (1 of 2)")

        tap(screen(activity), "Submit")
        dialog().findViewById<TextView>(R.id.statusTv).text = "Done"
        dialog().findViewById<EditText>(R.id.markTv).setText("25")
        // 25 is over the work's 20 marks, so nothing is stored; 18 is then accepted.
        tap(dialog(), "Save")
        assertEquals(0, server.stored("HomeworkChecks").asJsonArray.size())
        dialog().findViewById<EditText>(R.id.markTv).setText("18")
        tap(dialog(), "Save")
        toast("Check saved")
        waitFor(activity, "Submitted, check: Done 18")
        val check = server.stored("HomeworkChecks").asJsonArray[0].asJsonObject
        // The stored check carries the assignment id, student 1, the status chosen as Done and the
        // mark.
        assertEquals(listOf("1", "1", "1", "18"), listOf("AssignmentId", "StudentId", "Status", "Marks").map { check[it].asString })
    }

    @Test
    fun aWholeClassIsCheckedAtOnce() {
        put("Homework", "[${work("Homework", 4, false)}]")
        val activity = openAsTeacher("Homework")
        waitFor(activity, "Ten - A  (1)")
        activity.findViewById<View>(R.id.expandButton).performClick()
        idle(300)
        tap(screen(activity), "Check")
        waitFor(activity, "2. Gita Rai")
        // Only the first row is ticked, yet Check stores a status for both rows, and the unticked
        // student then shows as Not done.
        row(activity, R.id.rvStudents, 0).findViewById<CheckBox>(R.id.cbDone).isChecked = true
        tap(screen(activity), "Check")
        toast("Homework checked")
        waitFor(activity, "Not done")
        assertEquals(listOf("1", "2"), server.stored("HomeworkChecks").asJsonArray.map { it.asJsonObject["Status"].asString })
        tap(screen(activity), "1. Sam Student")
        // The student's own dialog shows the stored check.
        assertTrue(visibleText(dialog()).contains("Check: Done"))
    }
}
