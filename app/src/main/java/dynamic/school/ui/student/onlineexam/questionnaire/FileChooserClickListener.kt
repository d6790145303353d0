/*
 * Handles the two choices in the attachment dialog: action 0 opens the camera and any other value
 * opens the gallery, and the dialog is dismissed either way.
 */
package dynamic.school.ui.student.onlineexam.questionnaire

import android.Manifest
import android.app.AlertDialog
import android.view.View
import dynamic.school.re.zisHetPip2.R
import kotlin.jvm.internal.Ref
import pub.devrel.easypermissions.EasyPermissions
import timber.log.Timber

class FileChooserClickListener(private val fragment:OnlineExamQuestionnaireFragment,private val dialogHolder:Ref.ObjectRef<AlertDialog>,private val action:Int):
    View.OnClickListener{
    override fun onClick(view: View?) {
        when(action){
            0->{
                fragment.openCamera()
                dialogHolder.element?.dismiss()
            }
            else->{
                // Without read storage permission the gallery is not opened; the request uses code
                // 101 and its result goes to the fragment.
                if (EasyPermissions.hasPermissions(fragment.requireContext(), Manifest.permission.READ_EXTERNAL_STORAGE)) {
                    Timber.Forest.d("has read permission")

                    fragment.openGallery()
                } else {
                    EasyPermissions.requestPermissions(fragment, fragment.getString(R.string.msg_need_permission_to_attach), 101, Manifest.permission.READ_EXTERNAL_STORAGE)
                }
                // The ?. call does nothing while the holder has no dialog yet.
                dialogHolder.element?.dismiss()
            }
        }
    }

}
