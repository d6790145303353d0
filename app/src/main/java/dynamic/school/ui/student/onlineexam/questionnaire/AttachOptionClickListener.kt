/*
 * Reacts to the attachment controls of the questionnaire screen, with action choosing among
 * closing, picking a file and recording audio. Action 0 forwards a close to questionnaireListener,
 * action 1 opens a camera-or-gallery dialog, and any other value opens a sound recorder dialog
 * once the audio and storage permissions are held. Files saved from that recorder reach the
 * fragment through FileReceivedCallback, which appends them to attachedFiles.
 */
package dynamic.school.ui.student.onlineexam.questionnaire

import android.Manifest
import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import androidx.databinding.DataBindingUtil
import dynamic.school.base.QuestionItemClickListener
import dynamic.school.databinding.DialogFileChooseOptionBinding
import dynamic.school.databinding.LayoutSoundRecorderBinding
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.teacher.attendance.attendancesummary.classwise.DispatchingClickListener
import dynamic.school.ui.teacher.mytodo.CloseClickListener
import kotlin.jvm.internal.Ref
import pub.devrel.easypermissions.EasyPermissions

class AttachOptionClickListener(private val fragment:OnlineExamQuestionnaireFragment,private val action:Int):View.OnClickListener{
    override fun onClick(view: View?) {
        when(action){
            0->fragment.questionnaireListener.onClose()
            1->fragment.apply {
                // The holder exists before the dialog so the camera and gallery listeners created
                // below can share it; it is filled after create(), and they read it only when
                // clicked, by which time it holds the dialog.
                val dialogHolder = Ref.ObjectRef<AlertDialog>()
                val builder = AlertDialog.Builder(requireActivity())
                val viewDialog = DataBindingUtil.inflate<DialogFileChooseOptionBinding>(
                    LayoutInflater.from(requireContext()),
                    R.layout.dialog_file_choose_option, null, false
                )
                viewDialog.apply {
                    headingTV.text = "File"

                    txtCam.setOnClickListener (FileChooserClickListener(fragment,dialogHolder,0))

                    txtGallery.setOnClickListener(FileChooserClickListener(fragment,dialogHolder,1))
                }
                builder.setView(viewDialog.root)
                val dialog = builder.create()
                dialogHolder.element = dialog
                dialog.show()
            }
            else->fragment.apply {
                val context = requireContext()
                val activity = requireActivity()
                val callback = FileReceivedCallback(fragment)
                // All three permissions must already be granted; otherwise only the request below
                // is made and no recorder appears, so the user has to tap again after granting.
                if (EasyPermissions.hasPermissions(
                        activity,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                ) {
                    val builder = AlertDialog.Builder(activity)
                    val recorderBinding = DataBindingUtil.inflate<LayoutSoundRecorderBinding>(
                        LayoutInflater.from(context),
                        R.layout.layout_sound_recorder, null, false
                    )
                    builder.setView(recorderBinding.root)
                    // Not cancelable, so back presses and outside taps leave it open; only the
                    // save and cancel listeners are given the dialog to close.
                    builder.setCancelable(false)
                    val dialog = builder.show()
                    // separate state holders for the record and the play button
                    val recordState = Ref.BooleanRef()
                    val playState = Ref.BooleanRef()
                    recorderBinding.recordBtn.setOnClickListener(
                        QuestionItemClickListener(recordState, activity, recorderBinding, context)
                    )
                    recorderBinding.playBtn.setOnClickListener(
                        RecordingPlayClickListener(playState, recorderBinding, context)
                    )
                    // The save listener receives the callback that adds the recorded file to
                    // attachedFiles and refreshes the attachment list, together with the dialog.
                    recorderBinding.saveBtn.setOnClickListener(DispatchingClickListener(callback, dialog))
                    recorderBinding.cancelBtn.setOnClickListener(CloseClickListener(dialog))
                } else {
                    // 167 is the request code that the permission result carries back to the
                    // activity.
                    EasyPermissions.requestPermissions(
                        activity,
                        context.resources.getString(R.string.file_read_permission), 167,
                        Manifest.permission.RECORD_AUDIO,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                }
            }

        }
    }

}
