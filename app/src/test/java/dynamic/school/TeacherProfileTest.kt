/*
 * Drives the teacher's profile, its edit form, the LMS lesson screen and the online class list
 * after a teacher login, and checks them against the test server's stored records. The profile is
 * reached through the bottom bar on the leave request screen, and the edit form is used only once
 * the profile has filled it. Saves and uploads are verified in the stored teacher profile or LMS
 * lesson. Navigation results are checked through the NavHostFragment's current destination.
 * Refused input is expected to leave the stored values unchanged.
 */
package dynamic.school

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ResolveInfo
import android.graphics.Bitmap
import android.net.Uri
import android.provider.MediaStore
import android.view.View
import android.widget.CompoundButton
import android.widget.EditText
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.RecyclerView
import com.google.gson.JsonArray
import com.google.gson.JsonObject
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.MainActivity
import dynamic.school.ui.teacher.teacherdetails.TeacherProfileFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowToast
import java.io.File
import java.time.LocalDate

/** The teacher's profile (sections, photo, edit), LMS and online classes, from the teacher's login. */
@RunWith(RobolectricTestRunner::class)
class TeacherProfileTest : AppDriver() {

    /** Logs the teacher in and taps the home's entry. */
    private fun openAsTeacher(entry: String): MainActivity {
        val activity = openLogin()
        logIn(activity, "teacher", "teacher123")
        waitFor(activity, entry)
        tap(screen(activity), entry)
        return activity
    }

    /** The profile, from the bottom bar that the leave request shows. */
    private fun openProfile(): MainActivity {
        val activity = openAsTeacher("Leave Request")
        activity.findViewById<View>(R.id.teacherProfileFragment).performClick()
        // Waits for a value that the profile shows, so its data has arrived before the test goes
        // on.
        waitFor(activity, "Everest Bank")
        return activity
    }

    /** The edit form, from the profile's "Edit Profile" action, once the profile has filled it. */
    private fun openEditForm(activity: MainActivity) {
        tap(activity.window.decorView, "Edit Profile")
        // Waits until the email field holds the stored address. The safe call covers findViewById
        // returning null before the form is laid out.
        idleUntil { activity.findViewById<EditText>(R.id.etEmail)?.text.toString() == "tara@example.com" }
    }

    private fun field(activity: MainActivity, id: Int) = activity.findViewById<EditText>(id)

    private fun profile(): JsonObject = server.stored("TeacherProfiles").asJsonArray[0].asJsonObject

    /**
     * The first video of the first topic in the first stored LMS lesson, the one the LMS tests
     * edit.
     */
    private fun lmsVideo(): JsonObject = server.stored("LmsLessons").asJsonArray[0].asJsonObject
        .getAsJsonArray("TopicColl")[0].asJsonObject.getAsJsonArray("VideosColl")[0].asJsonObject

    private fun toast(text: String) = idleUntil { ShadowToast.getTextOfLatestToast() == text }

    /**
     * The current navigation destination's id, or null when there is none; used to see whether a
     * submit left the lesson screen.
     */
    private fun destination(activity: MainActivity): Int? =
        (activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment).navController.currentDestination?.id

    @Test
    fun theProfileShowsTheServersDataAndEachSectionOpensItsOwnDetails() {
        val activity = openProfile()
        val shown = visibleText(screen(activity))
        for (text in listOf("Tara Teacher", "M.Sc. Mathematics, B.Ed.", "Everest School (3 years)", "301234567",
                "SSF No.:SSF-1001", "CIT Acc No.:CIT-55001", "Acc No: 00100123", "Policy No.:NL-778")) {
            // On failure, each expected value is reported together with the whole screen text.
            assertTrue(text + " in\n" + shown, shown.contains(text))
        }
        val detail = activity.findViewById<View>(R.id.layoutDetail)
        assertEquals(View.GONE, detail.visibility)
        // Each section tap shows the shared detail panel with that section's title and data,
        // replacing those of the section before.
        for ((section, data) in listOf("Experience" to "Everest School (3 years)", "Document" to "4", "Qualification" to "M.Sc. Mathematics, B.Ed.")) {
            tap(screen(activity), section)
            assertEquals(View.VISIBLE, detail.visibility)
            assertEquals(section, activity.findViewById<TextView>(R.id.tvDetailTitle).text.toString())
            assertEquals(data, activity.findViewById<TextView>(R.id.tvDetailData).text.toString())
        }
        tap(screen(activity), "Close")
        assertEquals(View.GONE, detail.visibility)
    }

    @Test
    fun aPhotoFromTheGalleryOrTheCameraIsUploaded() {
        val activity = openProfile()
        val app = RuntimeEnvironment.getApplication()
        shadowOf(app).grantPermissions(android.Manifest.permission.READ_EXTERNAL_STORAGE,
            android.Manifest.permission.CAMERA, android.Manifest.permission.WRITE_EXTERNAL_STORAGE)
        // Writes a real 4x4 JPEG so the upload can read and compress it.
        fun photo(file: File) = file.outputStream().use { Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, it) }

        activity.findViewById<View>(R.id.ivProfile).performClick()
        idle(300)
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Gallery")
        val picked = File(app.cacheDir, "me.jpg").also { photo(it) }
        val gallery = shadowOf(activity).nextStartedActivityForResult
        assertEquals(Intent.ACTION_GET_CONTENT, gallery.intent.action)
        shadowOf(activity).receiveResult(gallery.intent, Activity.RESULT_OK, Intent().setData(Uri.fromFile(picked)))
        toast("Photo uploaded")
        // The stored path is the picked file's name with compressed_ in front, under
        // uploads/employee/1.
        assertEquals("uploads/employee/1/compressed_me.jpg", profile()["PhotoPath"].asString)

        // A resolver for the capture intent is registered so that the camera choice finds an
        // activity to start.
        shadowOf(app.packageManager).addResolveInfoForIntent(Intent(MediaStore.ACTION_IMAGE_CAPTURE),
            ResolveInfo().apply { activityInfo = ActivityInfo().apply { packageName = "camera.app"; name = "camera.app.Camera" } })
        activity.findViewById<View>(R.id.ivProfile).performClick()
        idle(300)
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Camera")
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        // The profile fragment is taken from the nav host to learn the path the camera was told to
        // write to.
        val fragment = (activity.supportFragmentManager.findFragmentById(R.id.fragment) as NavHostFragment)
            .childFragmentManager.fragments.first() as TeacherProfileFragment
        // The test writes the photo the camera would have saved at that path.
        photo(File(fragment.currentPhotoPath))
        // Reset so the wait below sees this upload's toast, not the gallery upload's toast with
        // the same text.
        ShadowToast.reset()
        // The camera returns no data intent; the photo comes from currentPhotoPath.
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK, null)
        toast("Photo uploaded")
        assertEquals("uploads/employee/1/compressed_" + File(fragment.currentPhotoPath).name, profile()["PhotoPath"].asString)
    }

    @Test
    fun editedValuesAreSavedAndComeBackInTheProfile() {
        val activity = openProfile()
        openEditForm(activity)
        // Waits until the caste is filled in from the stored profile before checking the other
        // fields.
        idleUntil { activity.findViewById<TextView>(R.id.actvCaste).text.toString() == "Brahmin" }
        assertEquals("Pulchowk, Lalitpur", field(activity, R.id.etTemporaryFullAddress).text.toString())
        assertEquals("Kaski", activity.findViewById<TextView>(R.id.actvPermanentDistrict).text.toString())
        val cit = activity.findViewById<CompoundButton>(R.id.switchCit)
        assertTrue(cit.isChecked)
        // The CIT switch hides the CIT fields when turned off and shows them again when turned on.
        cit.isChecked = false
        assertEquals(View.GONE, activity.findViewById<View>(R.id.layoutCit).visibility)
        cit.isChecked = true
        assertEquals(View.VISIBLE, activity.findViewById<View>(R.id.layoutCit).visibility)

        field(activity, R.id.etDob).performClick()
        idle(300)
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "OK")
        // OK keeps the picker's first day, expected in the field as the local date in ISO form.
        assertEquals(LocalDate.now().toString(), field(activity, R.id.etDob).text.toString())

        field(activity, R.id.etPanNo).setText("309999999")
        field(activity, R.id.etCitNumber).setText("CIT-77007")
        field(activity, R.id.etTemporaryFullAddress).setText("Jawalakhel, Lalitpur")
        tap(activity.window.decorView, "Save")
        toast("Profile updated")
        // The stored values are polled, since they may be written after the toast appears.
        idleUntil { profile()["CITAccountNo"].asString == "CIT-77007" && profile()["TemporaryAddress"].asJsonObject["FullAddress"].asString == "Jawalakhel, Lalitpur" }
        assertEquals("309999999", profile()["PanId"].asString)

        back(activity)
        // Back on the profile, the new CIT number and PAN must be shown.
        waitFor(activity, "CIT Acc No.:CIT-77007")
        waitFor(activity, "309999999")
        openEditForm(activity)
        // Reopening the form must show the saved address.
        assertEquals("Jawalakhel, Lalitpur", field(activity, R.id.etTemporaryFullAddress).text.toString())
    }

    @Test
    fun aTemporaryProvinceAndDistrictOutsideTheBundledListAreShownAsTheyAre() {
        // The stored temporary address is changed before the profile opens, to a province and
        // district outside the bundled list.
        profile()["TemporaryAddress"].asJsonObject.apply { addProperty("Province", "Province 3"); addProperty("District", "Old Kathmandu") }
        val activity = openProfile()
        openEditForm(activity)
        // The fields are expected to show the stored text as it is.
        assertEquals("Province 3", activity.findViewById<TextView>(R.id.actvTemporaryProvince).text.toString())
        assertEquals("Old Kathmandu", activity.findViewById<TextView>(R.id.actvTemporaryDistrict).text.toString())
    }

    @Test
    fun anEmptyRequiredFieldIsRefused() {
        val activity = openProfile()
        openEditForm(activity)
        // An emptied mobile number is refused by the field's name, and the stored number stays the
        // same.
        field(activity, R.id.etMobileNo).setText("")
        tap(activity.window.decorView, "Save")
        toast("MobileNo is required")
        assertEquals("9800000001", profile()["MobileNo"].asString)
    }

    @Test
    fun aLessonsVideosAreSavedFromTheLms() {
        val activity = openAsTeacher("LMS")
        waitFor(activity, "Algebra")
        tap(screen(activity), "Algebra")
        waitFor(activity, "Solving for x")
        // The lesson's link field. Submitting it stores the link and returns to the LMS list.
        activity.findViewById<EditText>(R.id.etVideoLink).setText("https://videos.example/linear-2")
        tap(screen(activity), "Submit")
        toast("Videos of Algebra saved")
        assertEquals(R.id.teacherLmsFragment, destination(activity))
        waitFor(activity, "Algebra")
        assertEquals("https://videos.example/linear-2", lmsVideo()["VideoLink"].asString)
    }

    @Test
    fun aRefusedLmsSubmitStaysOnTheLesson() {
        val activity = openAsTeacher("LMS")
        waitFor(activity, "Algebra")
        tap(screen(activity), "Algebra")
        waitFor(activity, "Solving for x")
        // A blank link is refused with a toast naming the video and its lesson. The screen stays
        // on the lesson detail, and the stored link is unchanged.
        activity.findViewById<EditText>(R.id.etVideoLink).setText(" ")
        tap(screen(activity), "Submit")
        toast("Video Solving for x of Linear equations has no link")
        assertEquals(R.id.fragmentTeacherLmsDetail, destination(activity))
        assertEquals("https://videos.example/linear", lmsVideo()["VideoLink"].asString)
    }

    @Test
    fun theOnlineClassesAreTheTeachersOwn() {
        val activity = openAsTeacher("Online Class")
        val shown = waitFor(activity, "https://meet.example/math-ten")
        // Only the logged-in teacher's classes are listed, so no Science class appears.
        assertFalse(shown, shown.contains("Science"))
    }

    @Test
    fun aReloadedEmptyListOfOnlineClassesEmptiesTheScreen() {
        val activity = openAsTeacher("Online Class")
        waitFor(activity, "https://meet.example/math-ten")
        // The server's list is emptied while the screen is open; going to past classes and back
        // must reload it.
        server.put("OnlineClasses", JsonArray())
        activity.findViewById<View>(R.id.btnPastClasses).performClick()
        // Waits for the past classes list to be set up before going back.
        idleUntil { activity.findViewById<RecyclerView>(R.id.rvClasses)?.adapter != null }
        back(activity)
        idleUntil { destination(activity) == R.id.onlineClassLoginFragment }
        // The reloaded list must be empty, with no trace of the earlier class link on screen.
        idleUntil { activity.findViewById<RecyclerView>(R.id.rvOnlineClasses)?.adapter?.itemCount == 0 && !visibleText(screen(activity)).contains("math-ten") }
    }
}
