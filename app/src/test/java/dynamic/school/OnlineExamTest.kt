/*
 * Walks a student through online exams against the shared server object: the exam list, an exam's
 * details, answering questions, attaching files and handing the exam in. openQuestionnaire builds
 * on openExamList, so each questionnaire test starts from the Science entry and waits until the
 * first question is on screen. Answers and submissions are read back from the server's
 * OnlineExamAnswers and OnlineExamSubmissions stores. A test that puts a submission record into
 * OnlineExamSubmissions has the exam counted as handed in from then on. Views inside the
 * questionnaire are found by id with all, because every question row repeats the same ids.
 */
package dynamic.school

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.graphics.Bitmap
import android.provider.MediaStore
import android.view.View
import android.widget.EditText
import android.widget.TextView
import com.google.gson.JsonParser
import dynamic.school.data.model.ApiCommonResponseModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.MainActivity
import dynamic.school.ui.student.onlineexam.questionnaire.QuestionnaireFragment
import dynamic.school.ui.student.onlineexam.questionnaire.QuestionnaireObserver
import dynamic.school.utils.StorageUtils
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

/** The student's online exams: the list, an exam's details, answering its questions and handing it in. */
@RunWith(RobolectricTestRunner::class)
class OnlineExamTest : AppDriver() {

    /** Logs the student in and opens the online exam list from the home's menu. */
    private fun openExamList(): MainActivity {
        // The wait on "Science" makes callers start only once the list has its rows.
        val activity = openFromStudentHome("Online Exam")
        waitFor(activity, "Science")
        return activity
    }

    private fun openQuestionnaire(): MainActivity {
        val activity = openExamList()
        tap(screen(activity), "Science")
        // Waiting for "Questions: 2" on the details page keeps the Start Exam tap from coming
        // before the details have loaded.
        waitFor(activity, "Questions: 2")
        tap(screen(activity), "Start Exam")
        waitFor(activity, "Which picture shows a mammal?")
        return activity
    }

    /**
     * Collects every view under root that has the given id, in the order find visits them. The
     * lambda returns false, so no view counts as a match and the whole tree is walked.
     */
    private fun all(root: View, id: Int): List<View> {
        val found = ArrayList<View>()
        find(root) { if (it.id == id) found.add(it); false }
        return found
    }

    /**
     * Reads the server's stored answers again on every call, so each check sees the current state.
     */
    private fun answers() = server.stored("OnlineExamAnswers").asJsonArray

    @Test
    fun aStudentAnswersAnExamAndHandsItIn() {
        val activity = openQuestionnaire()
        waitFor(activity, "Pending: 2")

        // The second checkbox of the first question; the test expects the server to record
        // SelectedSNo 2 for it.
        all(screen(activity), R.id.holderMaterialCheckBox)[1].performClick()
        all(screen(activity), R.id.btnSubmitAnswer).first().performClick()
        idleUntil { answers().size() == 1 }
        assertEquals(2, answers()[0].asJsonObject.get("SelectedSNo").asInt)
        waitFor(activity, "Answered: 1")

        (all(screen(activity), R.id.subjectiveAnswerEt).single() as EditText).setText("To make their food")
        // single() here expects only one submit button to be left once the first question is
        // answered.
        all(screen(activity), R.id.btnSubmitAnswer).single().performClick()
        idleUntil { answers().size() == 2 }
        assertEquals("To make their food", answers()[1].asJsonObject.get("AnswerText").asString)
        waitFor(activity, "Answered: 2")

        tap(screen(activity), "Submit Exam")
        // Two of two questions answered gives the summary's 100 %, and exactly one submission
        // record must be stored.
        val summary = waitFor(activity, "Answered(2)")
        assertTrue(summary.contains("100 %"))
        assertEquals(1, server.stored("OnlineExamSubmissions").asJsonArray.size())

        // Back on the exam list, the exam now reads Submitted.
        back(activity)
        waitFor(activity, "Submitted")
    }

    @Test
    fun onlyTheStudentsClassExamsAreListedAndAHandedInExamCannotBeStarted() {
        // A submission record for exam setup 1 and student 1 marks the Science exam as handed in
        // before the list loads.
        server.put("OnlineExamSubmissions", JsonParser.parseString("""[{"ExamSetupId": 1, "StudentId": 1}]"""))
        val activity = openExamList()
        // Nepali must not be listed.
        assertFalse(visibleText(screen(activity)).contains("Nepali"))

        tap(screen(activity), "Science")
        waitFor(activity, "Submitted")
        // The start button stays disabled for a handed-in exam.
        assertFalse(activity.findViewById<View>(R.id.btnStartExam).isEnabled)
    }

    @Test
    fun anEmptyAnswerStaysPendingAndRefusedAnswersAreNotKept() {
        val activity = openQuestionnaire()
        // Submitting with nothing selected must only raise the toast. A fixed idle is used because
        // the check is that nothing gets stored.
        all(screen(activity), R.id.btnSubmitAnswer).first().performClick()
        idle(300)
        assertEquals("No answer given: question 1 stays pending", ShadowToast.getTextOfLatestToast())
        assertEquals(0, answers().size())

        // Handed in meanwhile (e.g. from another device): the server takes no more answers.
        server.put("OnlineExamSubmissions", JsonParser.parseString("""[{"ExamSetupId": 1, "StudentId": 1}]"""))
        // An answer given now, after the submission record exists, must also leave the answer
        // store empty once the request has had a second to finish.
        all(screen(activity), R.id.holderMaterialCheckBox)[0].performClick()
        all(screen(activity), R.id.btnSubmitAnswer).first().performClick()
        idle(1000)
        assertEquals(0, answers().size())

        tap(screen(activity), "Submit Exam")
        // Submit Exam on a handed-in exam must end in this toast.
        idleUntil { ShadowToast.getTextOfLatestToast() == "The exam is already submitted" }
    }

    @Test
    fun anAnswerAcceptedWithAnEmptyReplyLeavesTheQuestionnaireOpen() {
        val activity = openQuestionnaire()
        // The questionnaire is a child of the fragment at R.id.fragment, so it is looked up in
        // that fragment's child manager.
        val questionnaire = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
            .childFragmentManager.fragments.first { it is QuestionnaireFragment } as QuestionnaireFragment
        // Feeds the observer for question 0 a success whose data is null; afterwards the first
        // question must still be on screen.
        QuestionnaireObserver(questionnaire, 0).onChanged(Resource.success<ApiCommonResponseModel>(null))
        waitFor(activity, "Which picture shows a mammal?")
    }

    @Test
    fun aRecordingAndAPhotoAreSentWithAnAnswerAndOpenAfterwards() {
        val activity = openQuestionnaire()
        // Granted before the record and attach buttons are pressed.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
            Manifest.permission.RECORD_AUDIO, Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE)
        all(screen(activity), R.id.btnRecord).single().performClick()
        idle(300)
        val recorder = ShadowDialog.getLatestDialog().window!!.decorView
        tap(recorder, "Record")
        tap(recorder, "Stop")
        // Written between Stop and Save, so Save finds a file at StorageUtils.filePath.
        File(StorageUtils.filePath).writeBytes(ByteArray(16)) // what the microphone gave
        tap(recorder, "Save")

        all(screen(activity), R.id.btnAttachFile).single().performClick()
        idle(300)
        tap(ShadowDialog.getLatestDialog().window!!.decorView, "Camera")
        // The camera choice starts ACTION_IMAGE_CAPTURE for a result. It is answered with
        // RESULT_OK and a 4 by 4 bitmap in the "data" extra, the thumbnail form that action
        // returns when no output URI is given.
        val camera = shadowOf(activity).nextStartedActivityForResult
        assertEquals(MediaStore.ACTION_IMAGE_CAPTURE, camera.intent.action)
        shadowOf(activity).receiveResult(camera.intent, Activity.RESULT_OK,
            Intent().putExtra("data", Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888)))
        idle(300)
        val recording = File(StorageUtils.filePath).name
        // The attached recording is listed by its file name, then two spaces and "(remove)".
        assertTrue(visibleText(screen(activity)).contains("$recording  (remove)"))

        (all(screen(activity), R.id.subjectiveAnswerEt).single() as EditText).setText("See the recording")
        // last() picks the submit button of the last question row, the subjective one that now
        // carries the attachments.
        all(screen(activity), R.id.btnSubmitAnswer).last().performClick()
        idleUntil { answers().size() == 1 }
        val docs = answers()[0].asJsonObject["DocsPaths"].asJsonArray.map { it.asString }
        assertEquals(2, docs.size)
        // DocsPaths must hold both files: the recording under uploads/1/ with its own name, and
        // the photo as a .jpg.
        assertTrue(docs.toString(), docs.contains("uploads/1/$recording") && docs.any { it.endsWith(".jpg") })

        waitFor(activity, recording)
        tap(screen(activity), recording)
        // Tapping the uploaded recording starts an activity whose data is the server's base URL
        // plus the upload path.
        assertEquals(server.baseUrl() + "uploads/1/$recording", shadowOf(activity).nextStartedActivity.data.toString())
    }
}
