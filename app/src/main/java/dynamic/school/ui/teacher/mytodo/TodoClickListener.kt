package dynamic.school.ui.teacher.mytodo

import android.view.View
import dynamic.school.databinding.FragmentTeacherProfileBinding

/** Closes what it was given: the teacher profile's detail panel. */
class TodoClickListener(private val binding: FragmentTeacherProfileBinding) : View.OnClickListener {
    override fun onClick(v: View) {
        binding.layoutDetail.visibility = View.GONE
    }
}
