package dynamic.school.ui.teacher.teacherdetails

import dynamic.school.data.model.modelutils.DateModel
import dynamic.school.utils.DatePickerHelper

/** The picked date of birth goes into the form. */
class DobPickedCallback(private val fragment: EditTeacherProfileFragment) : DatePickerHelper.DatePickerCallback {
    override fun onDateSelected(model: DateModel) = fragment.binding.etDob.setText(model.getDisplayFormattedDate())
}

/** The picked join date goes into the form. */
class JoinDatePickedCallback(private val fragment: EditTeacherProfileFragment) : DatePickerHelper.DatePickerCallback {
    override fun onDateSelected(model: DateModel) = fragment.binding.etJoinDate.setText(model.getDisplayFormattedDate())
}

/** The picked CIT date goes into the form. */
class CitDatePickedCallback(private val fragment: EditTeacherProfileFragment) : DatePickerHelper.DatePickerCallback {
    override fun onDateSelected(model: DateModel) = fragment.binding.etCitDate.setText(model.getDisplayFormattedDate())
}
