package dynamic.school.ui.teacher.marks.classtest

import dynamic.school.data.model.modelutils.DateModel
import dynamic.school.utils.DateFormatter
import dynamic.school.utils.DatePickerHelper
import kotlin.jvm.internal.Ref

/**
 * Handles a date picked in the date picker by updating the displayed and stored date.
 *
 * @param selectedDateHolder A mutable reference that stores the currently selected date.
 * @param fragment The fragment instance used to update UI elements.
 */
class DatePickerResultHandler(
    private val selectedDateHolder: Ref.ObjectRef<String>,
    private val fragment: ClassTestFragment
) : DatePickerHelper.DatePickerCallback {

    /**
     * The label gets the model's display format, while the holder gets formatMillis output, so the
     * shown text and the stored value can differ in format.
     */
    override fun onDateSelected(model: DateModel) {
        val displayedDate = model.getDisplayFormattedDate()
        fragment.binding.tvDate.text = "Date:$displayedDate"
        selectedDateHolder.element = DateFormatter.formatMillis(model.getTimeInMillis())
    }

}
