package dynamic.school.ui.student.studenthomeworkassignment

import dynamic.school.databinding.HomeworkBinding
import dynamic.school.utils.DateFormatter
import dynamic.school.utils.PickerUtils

/** Takes the picked date as the screen's date, shows it and loads its work. */
class HomeworkPickerListener(
    private val fragment: StudentHomeworkFragment,
    private val binding: HomeworkBinding
) : PickerUtils.DatePickListener {
    override fun onDatePicked(date: String) {
        fragment.selectedDate = date
        binding.tvDate.text = DateFormatter.formatDate(date)
        fragment.load()
    }
}
