package dynamic.school.ui.teacher.teacherdetails

import android.view.View
import com.stfalcon.imageviewer.StfalconImageViewer
import dynamic.school.databinding.FragmentEditTeacherProfileBinding

/** A tapped image of the form (0 photo, 1 and 2 citizenship front and back, 3 signature, 4 CIT card), shown full screen. */
class TeacherPhotoClickListener(
    private val fragment: EditTeacherProfileFragment,
    private val binding: FragmentEditTeacherProfileBinding,
    private val image: Int
) : View.OnClickListener {
    override fun onClick(v: View) {
        val view = listOf(binding.ivProfilePhoto, binding.ivCitizenshipFront, binding.ivCitizenshipBack, binding.ivSignature, binding.ivCitCard)[image]
        StfalconImageViewer.Builder(fragment.requireContext(), listOf(view.drawable)) { target, drawable -> target.setImageDrawable(drawable) }
            .withTransitionFrom(view).show()
    }
}
