package dynamic.school.ui.teacher.absent

import dynamic.school.databinding.AbsenteeBinding
import dynamic.school.utils.DateFormatter
import dynamic.school.utils.PickerUtils

/** Takes the picked date as the screen's date, shows it and lists that day's absentees. */
class AbsenteePickerListener(
    private val binding: AbsenteeBinding,
    private val fragment: AbsenteeFragment
) : PickerUtils.DatePickListener {
    override fun onDatePicked(date: String) {
        fragment.selectedDate = date
        binding.tvDate.text = DateFormatter.formatDate(date)
        fragment.loadAbsentees()
    }
}
