/*
 * Drives the student's profile, dashboard and feedback screens from the student home and checks
 * them against the test server's stored records. A test may replace a stored collection with
 * server.put before opening its screen. Edits and uploads are checked twice: in the record read
 * back through profile(), and on screen again where the screen shows them. Validation tests expect
 * a refusal toast and an unchanged record. One test builds the birthday adapter directly to check
 * a recycled row.
 */
package dynamic.school

import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.Uri
import android.widget.TextView
import com.google.gson.JsonParser
import com.puskal.merocalendar.toNepaliDate
import dynamic.school.re.zisHetPip2.R
import dynamic.school.data.model.adminmodel.BirthdayListResponse
import dynamic.school.ui.MainActivity
import dynamic.school.ui.student.dashboard.BirthdayListAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.text.SimpleDateFormat
import java.util.Calendar
import java.time.LocalDate
import java.util.Locale

/** The student's profile (data, edits, photo), dashboard and feedback list, reached from the student home. */
@RunWith(RobolectricTestRunner::class)
class StudentProfileTest : AppDriver() {

    /**
     * The first stored student profile, read back by the edit and upload tests to see what a save
     * wrote.
     */
    private fun profile(): com.google.gson.JsonObject =
        server.stored("StudentProfiles").asJsonArray[0].asJsonObject

    private fun waitForToast(text: String) = idleUntil { ShadowToast.getTextOfLatestToast() == text }

    @Test
    fun theProfileShowsTheServersData() {
        // Today's Nepali year and month, so the fixture lands in the month the profile treats as
        // current; the !! fails the test if the conversion gives null.
        val month = Calendar.getInstance().toNepaliDate()!!
        // joinToString wraps the four records in brackets, and dropLast(1) removes the closing
        // bracket so that one more record can be appended before the array is closed again. month
        // % 12 + 1 keeps that extra month in 1..12 (for example 12 becomes 1) under the same Year.
        server.put("StudentAttendance", JsonParser.parseString(
            listOf("Present", "Late", "Absent", "present").joinToString(",", "[", "]") {
                """{"StudentId": 1, "Year": ${month.year}, "Month": ${month.month}, "AttendanceType": "$it"}"""
            }.dropLast(1) + """,{"StudentId": 1, "Year": ${month.year}, "Month": ${month.month % 12 + 1}, "AttendanceType": "Absent"}]"""))
        val activity = openFromStudentHome("My Profile")
        val shown = waitFor(activity, "Sam Student")
        assertTrue(shown, shown.contains("Everest") && shown.contains("B+") && shown.contains("Ten-A"))
        assertTrue(shown, shown.contains("Total: 45000.00  Paid: 30000.00  Due: 15000.00"))
        // Three of this month's four records are expected to count, 3 / 4 = 75%, so Late and
        // lower-case present both count as attended.
        waitFor(activity, "75.00%")
        // Over the year the fifth record, the absent one a month later, joins in: 3 / 5 = 60%.
        waitFor(activity, "60.00%") // the year's
    }

    @Test
    fun noAttendanceYetShowsNoPercentage() {
        server.put("StudentAttendance", JsonParser.parseString("[]"))
        val activity = openFromStudentHome("My Profile")
        val month = activity.findViewById<TextView>(R.id.tvPercentage)
        val year = activity.findViewById<TextView>(R.id.tvYearlyAttendancePercentage)
        // Waits for both labels to be filled. With no records the percentage comes from zero days,
        // and the test expects 0.00% rather than a NaN.
        idleUntil { month.text.isNotEmpty() && year.text.isNotEmpty() }
        assertEquals("0.00%", year.text.toString())
        assertFalse(ShadowToast.showedToast("NaN"))
    }

    @Test
    fun anUpdateIsSavedAndShownAgain() {
        val activity = openFromStudentHome("My Profile")
        waitFor(activity, "Sam Student")
        tap(activity.window.decorView, "Edit Profile")
        waitFor(activity, "Save parents")
        val father = activity.findViewById<TextView>(R.id.etFatherName)
        // Waits until the form shows the stored father's name, so the edit is typed over loaded
        // data.
        idleUntil { father.text.toString() == "Hari Student" }
        father.text = "Ram Student"
        tap(screen(activity), "Save parents")
        waitForToast("Profile updated")
        assertEquals("Ram Student", profile()["FatherName"].asString)

        // Back on the profile, the Parents section must show the saved name, proving that the
        // screen reloads the edit.
        back(activity)
        tap(screen(activity), "Parents")
        waitFor(activity, "Father: Ram Student")
    }

    @Test
    fun emptyFieldsAndUnknownCastesAreRefused() {
        val activity = openFromStudentHome("My Profile")
        waitFor(activity, "Sam Student")
        tap(activity.window.decorView, "Edit Profile")
        waitFor(activity, "Save contact")
        idleUntil { activity.findViewById<TextView>(R.id.etEmail).text.isNotEmpty() }
        // Blank spaces are expected to count as empty.
        activity.findViewById<TextView>(R.id.etEmail).text = "  "
        tap(screen(activity), "Save contact")
        waitForToast("Email is required")
        activity.findViewById<TextView>(R.id.actCaste).text = "Martian"
        tap(screen(activity), "Save personal")
        waitForToast("Unknown caste Martian")
        // Neither refused save reached the server, so both stored values are unchanged.
        assertEquals("sam@example.com", profile()["Email"].asString)
        assertEquals("Newar", profile()["Caste"].asString)
    }

    @Test
    fun aProfileTheServerDoesNotHaveIsReported() {
        // An empty profile list makes the lookup for student 1 fail, and the screen reports that
        // in a toast.
        server.put("StudentProfiles", JsonParser.parseString("[]"))
        openFromStudentHome("My Profile")
        waitForToast("No StudentProfiles for student 1")
    }

    @Test
    fun aPickedPhotoIsUploaded() {
        val activity = openFromStudentHome("My Profile")
        waitFor(activity, "Sam Student")
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE)
        activity.findViewById<android.view.View>(R.id.ivEditStudentPic).performClick()
        idle(300)
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Gallery")
        val picked = File(RuntimeEnvironment.getApplication().cacheDir, "me.jpg")
        // A real 4x4 JPEG is written so the picked file can be decoded and compressed. Its name
        // comes back in the stored path with compressed_ in front, under uploads/1.
        picked.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }
        val request = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, request.intent.action)
        // receiveResult delivers the file's Uri as if the gallery had returned it.
        shadowOf(activity).receiveResult(request.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        waitForToast("Profile picture uploaded!")
        assertEquals("uploads/1/compressed_me.jpg", profile()["PhotoPath"].asString)
    }

    @Test
    fun theDashboardShowsBirthdaysAndTheWeeksHomework() {
        // Today's date as yyyy-MM-dd. substring(5) keeps MM-dd, so the student's birthday falls
        // today and the employee's two days later.
        val today = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH).format(Calendar.getInstance().time)
        server.put("Birthdays", JsonParser.parseString(
            """[{"Group": "Student", "Name": "Gita Rai", "Address": "Lalitpur", "PhotoPath": null, "DOB": "2010-${today.substring(5)}T00:00:00"},
                {"Group": "Employee", "Name": "Ravi Shrestha", "Address": "Patan", "PhotoPath": null, "DOB": "1980-${LocalDate.now().plusDays(2).toString().substring(5)}T00:00:00"}]"""))
        // Of the three works, only the two for class Ten section A are expected on the dashboard.
        server.put("Homework", JsonParser.parseString(
            """[{"Kind": "Homework", "ClassName": "Ten", "SectionName": "A", "SubjectName": "Mathematics", "HomeWorkType": "Written",
                "AsignDateTimeAD": "${today}T09:00:00", "DeadlineDateAD": "${today}T17:00:00", "Attachments": "files/hw/ex42.pdf"},
               {"Kind": "Assignment", "ClassName": "Ten", "SectionName": "A", "SubjectName": "Science", "AssignmentType": "Project",
                "AsignDateTimeAD": "${today}T10:00:00", "DeadlineDateAD": "${today}T17:00:00"},
               {"Kind": "Homework", "ClassName": "Nine", "SectionName": "B", "SubjectName": "Nepali", "HomeWorkType": "Written",
                "AsignDateTimeAD": "${today}T09:00:00", "DeadlineDateAD": "${today}T17:00:00", "Attachments": "files/hw/nine.pdf"}]"""))
        val activity = openFromStudentHome("Dashboard")
        val shown = waitFor(activity, "Gita Rai")
        assertTrue(shown, shown.contains("Lalitpur") && shown.contains("Today"))
        waitFor(activity, "ex42.pdf")
        val lists = waitFor(activity, "Project")
        // The employee's birthday two days away and the other class's homework must both be left
        // out.
        assertTrue(lists, !lists.contains("nine.pdf") && !lists.contains("Ravi Shrestha"))
    }

    @Test
    fun aBirthdayRowWithoutAPhotoDropsThePreviousPersonsPhoto() {
        val adapter = BirthdayListAdapter(listOf(BirthdayListResponse.DataColl("Gita Rai", "Lalitpur", null, null))) { }
        val holder = adapter.onCreateViewHolder(rowParent(), 0)
        // A drawable left from an earlier binding stands for a recycled row's old photo; binding a
        // row with no photo must replace it.
        val previous = ColorDrawable(Color.RED)
        holder.binding.ivPhoto.setImageDrawable(previous)
        adapter.onBindViewHolder(holder, 0)
        assertNotSame(previous, holder.binding.ivPhoto.drawable)
    }

    @Test
    fun theFeedbackListOpensFromTheHome() {
        val activity = openFromStudentHome("Complaints")
        waitFor(activity, "12 Feedbacks")
    }
}
