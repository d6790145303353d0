/*
 * Toggles playback of the recording at StorageUtils.filePath; the shared playing flag and the
 * button label follow whether a player exists.
 */
package dynamic.school.ui.student.onlineexam.questionnaire

import android.content.Context
import android.media.MediaPlayer
import android.net.Uri
import android.view.View
import dynamic.school.databinding.LayoutSoundRecorderBinding
import dynamic.school.utils.StorageUtils
import java.io.File
import kotlin.jvm.internal.Ref

/** The sound recorder's Play button, playing or stopping the recording. */
class RecordingPlayClickListener(private val playing: Ref.BooleanRef, private val binding: LayoutSoundRecorderBinding, private val context: Context) :
    View.OnClickListener {
    private var player: MediaPlayer? = null

    override fun onClick(view: View?) {
        // Any earlier player is released first, so a tap while playing stops it. If
        // MediaPlayer.create returns null, the flag stays false and the label shows Play.
        player?.release()
        player = if (playing.element) null
        else MediaPlayer.create(context, Uri.fromFile(File(StorageUtils.filePath)))?.apply { start() }
        playing.element = player != null
        binding.playBtn.text = if (playing.element) "Stop" else "Play"
    }
}
