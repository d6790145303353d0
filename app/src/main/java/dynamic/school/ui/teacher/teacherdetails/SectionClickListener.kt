package dynamic.school.ui.teacher.teacherdetails

import android.view.View
import dynamic.school.databinding.ProfileDetailsItemBinding

/** A section card of the profile (0 qualification, 1 experience, 2 document) opens its details in the detail panel. */
class SectionClickListener(
    private val fragment: TeacherProfileFragment,
    private val item: ProfileDetailsItemBinding,
    @Suppress("UNUSED_PARAMETER") section: Int
) : View.OnClickListener {
    override fun onClick(v: View) = fragment.bindProfileDetails(item)
}
