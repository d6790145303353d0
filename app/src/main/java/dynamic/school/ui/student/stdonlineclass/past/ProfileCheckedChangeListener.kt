package dynamic.school.ui.student.stdonlineclass.past

import android.view.View
import android.widget.CompoundButton
import dynamic.school.ui.teacher.teacherdetails.EditTeacherProfileFragment

/** The teacher profile form's CIT switch: the CIT fields show only while it is on. */
class ProfileCheckedChangeListener(private val fragment: EditTeacherProfileFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        fragment.binding.layoutCit.visibility = if (isChecked) View.VISIBLE else View.GONE
    }
}
