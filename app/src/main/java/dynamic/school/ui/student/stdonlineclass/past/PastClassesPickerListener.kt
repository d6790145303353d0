package dynamic.school.ui.student.stdonlineclass.past

import dynamic.school.databinding.StdPastClassesBinding
import dynamic.school.utils.DateFormatter
import dynamic.school.utils.PickerUtils

/** Takes the picked date as the screen's date, shows it and loads its classes. */
class PastClassesPickerListener(
    private val binding: StdPastClassesBinding,
    private val fragment: StdPastClassesFragment
) : PickerUtils.DatePickListener {
    override fun onDatePicked(date: String) {
        fragment.selectedDate = date
        binding.tvDate.text = DateFormatter.formatDate(date)
        fragment.load()
    }
}
