package dynamic.school.ui.teacher.lessonplan

import dynamic.school.data.model.modelutils.DateModel
import dynamic.school.databinding.FilePickerBinding
import dynamic.school.utils.DatePickerHelper

/** Shows the day picked as the planned date of a lesson being added. */
class NewLessonDateCallback(private val binding: FilePickerBinding) : DatePickerHelper.DatePickerCallback {
    override fun onDateSelected(model: DateModel) {
        binding.tvDate.text = model.getDisplayFormattedDate()
    }
}
