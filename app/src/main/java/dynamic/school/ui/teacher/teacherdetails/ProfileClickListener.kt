package dynamic.school.ui.teacher.teacherdetails

import android.Manifest
import android.app.AlertDialog
import android.view.LayoutInflater
import android.view.View
import androidx.navigation.fragment.findNavController
import dynamic.school.databinding.DialogFileChooseOptionBinding
import dynamic.school.re.zisHetPip2.R
import pub.devrel.easypermissions.EasyPermissions

/**
 * The profile's clicks: 0 the "Edit Profile" action opens the edit form, 1 closes the detail panel,
 * 2 (the photo) offers the camera or the gallery for a new photo.
 */
class ProfileClickListener(private val fragment: TeacherProfileFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(v: View) {
        when (action) {
            0 -> fragment.findNavController().navigate(R.id.action_teacherProfileFragment_to_editTeacherProfileFragment)
            1 -> fragment.binding.layoutDetail.visibility = View.GONE
            else -> {
                val chooser = DialogFileChooseOptionBinding.inflate(LayoutInflater.from(fragment.requireContext()))
                val dialog = AlertDialog.Builder(fragment.requireContext()).setView(chooser.root).show()
                chooser.btnCamera.setOnClickListener {
                    dialog.dismiss()
                    fragment.launchCamera()
                }
                // Code 101 reaches onPermissionsGranted, which opens the gallery (at once if already granted).
                chooser.btnGallery.setOnClickListener {
                    dialog.dismiss()
                    EasyPermissions.requestPermissions(
                        fragment, "You need to grant storage permission", 101, Manifest.permission.READ_EXTERNAL_STORAGE
                    )
                }
            }
        }
    }
}
