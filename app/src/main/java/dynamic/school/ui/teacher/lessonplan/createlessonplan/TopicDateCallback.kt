package dynamic.school.ui.teacher.lessonplan.createlessonplan

import android.view.KeyEvent
import android.view.View
import dynamic.school.data.model.modelutils.DateModel
import dynamic.school.databinding.LessonUpdateDialogBinding
import dynamic.school.utils.DatePickerHelper

/** Shows the day picked in the topic's update dialog, where its Save reads it. */
class TopicDateCallback(private val binding: LessonUpdateDialogBinding) : DatePickerHelper.DatePickerCallback {
    override fun onDateSelected(model: DateModel) {
        binding.tvDate.text = model.getDisplayFormattedDate()
    }
}

/** Closes the dialog that shows the clicked view, as its back key does. */
object DismissClickListener : View.OnClickListener {
    override fun onClick(v: View) {
        v.rootView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK))
        v.rootView.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
    }
}
