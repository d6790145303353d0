package dynamic.school.ui.student.stdonlineclass.past

import android.widget.CompoundButton
import dynamic.school.ui.teacher.marks.marksentry.MarkEntryFragment

/**
 * The mark-entry screen's "Edit marks" switch: the mark fields take input while it is on, and only
 * while it is enabled (marks of the exam may still be entered).
 */
class EditMarksCheckedListener(private val fragment: MarkEntryFragment) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
        fragment.studentMarksAdapter?.isEditMode = isChecked && buttonView.isEnabled
        fragment.casMarksAdapter?.isEditMode = isChecked && buttonView.isEnabled
    }
}
