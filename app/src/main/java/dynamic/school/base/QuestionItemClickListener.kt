/*
 * onClick picks its branch from which fields are set: a recording flag comes first, then a choose
 * callback, and otherwise the option's file is played or shown. The flag is a Ref.BooleanRef, so
 * the code that built the listener sees the same state it does. The recorder lives inside this
 * listener, so the tap that stops a recording must reach the same instance that started it.
 */
package dynamic.school.base

import android.content.Context
import android.media.MediaPlayer
import android.media.MediaRecorder
import android.os.Environment
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.stfalcon.imageviewer.StfalconImageViewer
import dynamic.school.data.model.commonmodel.onlineexam.OnlineExamQuestionModel
import dynamic.school.databinding.ItemImageTypeObjectiveQuestionBinding
import dynamic.school.databinding.LayoutSoundRecorderBinding
import dynamic.school.ui.student.onlineexam.questionnaire.ImageTypeQuestionAdapter
import dynamic.school.utils.ImageViewerLoader
import dynamic.school.utils.StorageUtils
import java.io.File
import kotlin.jvm.internal.Ref

/**
 * Clicks on an option of an image or sound question. The first constructor chooses the option
 * (marks it in the adapter and hands it on); the second shows the option's image full-screen, or
 * plays its sound. The third is the sound recorder's Record button: it starts a recording into
 * StorageUtils.filePath, and the next tap stops it.
 */
class QuestionItemClickListener private constructor(
    private val adapter: ImageTypeQuestionAdapter?,
    private val holder: ImageTypeQuestionAdapter.QuestionViewHolder?,
    private val item: OnlineExamQuestionModel.DetailsColl?,
    private val onItemClick: ((OnlineExamQuestionModel.DetailsColl) -> Unit)?,
    private val recording: Ref.BooleanRef? = null,
    private val activity: FragmentActivity? = null,
    private val recorderBinding: LayoutSoundRecorderBinding? = null
) : View.OnClickListener {
    /**
     * Set only by the start tap, then stopped and released by the next tap; it stays null in the
     * other two modes.
     */
    private var recorder: MediaRecorder? = null

    constructor(
        adapter: ImageTypeQuestionAdapter, holder: ImageTypeQuestionAdapter.QuestionViewHolder,
        onItemClick: (OnlineExamQuestionModel.DetailsColl) -> Unit, item: OnlineExamQuestionModel.DetailsColl
    ) : this(adapter, holder, item, onItemClick)

    /**
     * With no callback passed, every tap takes the play-or-show branch.
     */
    constructor(
        adapter: ImageTypeQuestionAdapter, holder: ImageTypeQuestionAdapter.QuestionViewHolder,
        item: OnlineExamQuestionModel.DetailsColl, binding: ItemImageTypeObjectiveQuestionBinding
    ) : this(adapter, holder, item, null)

    /**
     * Adapter, holder and item stay null here, so onClick has to test for the recording branch
     * before anything else.
     */
    constructor(recording: Ref.BooleanRef, activity: FragmentActivity, binding: LayoutSoundRecorderBinding, context: Context) :
        this(null, null, null, null, recording, activity, binding)

    override fun onClick(view: View) {
        if (recording != null) {
            // True means a recording is running, so this tap ends it.
            if (recording.element) {
                recorder?.stop()
                recorder?.release()
            } else {
                // Falls back to internal app storage when getExternalFilesDir returns null, for
                // example when external storage is unavailable.
                val dir = activity!!.getExternalFilesDir(Environment.DIRECTORY_MUSIC) ?: activity.filesDir
                // A millisecond timestamp gives each recording its own name, answer_<millis>.3gp,
                // so a new recording does not overwrite an earlier one; StorageUtils.filePath
                // keeps the newest path.
                StorageUtils.filePath = File(dir, "answer_${System.currentTimeMillis()}.3gp").absolutePath
                recorder = MediaRecorder().apply {
                    // MediaRecorder needs its source, output format, encoder and file set in this
                    // order before prepare and start.
                    setAudioSource(MediaRecorder.AudioSource.MIC)
                    setOutputFormat(MediaRecorder.OutputFormat.THREE_GPP)
                    setAudioEncoder(MediaRecorder.AudioEncoder.AMR_NB)
                    setOutputFile(StorageUtils.filePath)
                    prepare()
                    start()
                }
            }
            // Flipped after either branch, so the label reads Stop while a recording runs and
            // Record once it has ended.
            recording.element = !recording.element
            recorderBinding!!.recordBtn.text = if (recording.element) "Stop" else "Record"
            return
        }
        val choose = onItemClick
        if (choose != null) {
            // bindingAdapterPosition identifies the tapped row; notifyDataSetChanged rebinds every
            // row so each one is drawn against the new selection.
            adapter!!.selectedPosition = holder!!.bindingAdapterPosition
            adapter.notifyDataSetChanged()
            choose(item!!)
            return
        }
        // An option without a file path ignores the tap.
        val path = item!!.filePath ?: return
        // A path that already contains "://" is used as it is; any other path is treated as
        // relative to the server and gets IMAGE_BASE in front.
        val url = if (path.contains("://")) path else IMAGE_BASE + path
        // Sound questions play the file; every other question type opens it in the image viewer.
        if (adapter!!.questionType == "file_sound") {
            MediaPlayer().apply {
                setDataSource(url)
                // prepareAsync loads the source without blocking the caller; playback starts once
                // the player is prepared, and the player releases itself when playback completes.
                setOnPreparedListener { it.start() }
                setOnCompletionListener { it.release() }
                prepareAsync()
            }
        } else {
            StfalconImageViewer.Builder(view.context, listOf(url), ImageViewerLoader(true)).show()
        }
    }

    private companion object {
        /** Where the option files are served (as ImageTypeQuestionAdapter loads them). */
        const val IMAGE_BASE = "https://school.example/"
    }
}
