package dynamic.school.ui.common.studentremarks

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import dynamic.school.databinding.LessonUpdateDialogBinding
import dynamic.school.ui.common.bottomsheets.addremarks.AddRemarksBottomSheet
import dynamic.school.ui.teacher.chat.chat.ChatFragment
import dynamic.school.ui.teacher.lessonplan.LessonPlanFragment
import dynamic.school.ui.teacher.marks.classtest.ClassTestFragment

/**
 * The remark screen's add action: opens the add-remarks sheet, which hands the filled-in remark
 * back to the screen (its target fragment) through submitRemark. On the chat screen, whose toolbar
 * is hidden, it is the header's back arrow. The class test's Save sends its marks, and the lesson-update dialog's
 * Save gives the lesson plan on screen the dialog's date for its topic.
 */
class StudentRemarksClickListener(private val fragment: Fragment) : View.OnClickListener {
    private var lessonUpdate: LessonUpdateDialogBinding? = null

    constructor(binding: LessonUpdateDialogBinding) : this(LessonPlanFragment.shownIn(binding.root.context)) {
        lessonUpdate = binding
    }

    override fun onClick(v: View?) {
        if (fragment is LessonPlanFragment) return fragment.saveTopicDate(lessonUpdate!!)
        if (fragment is ClassTestFragment) return fragment.saveMarks()
        if (fragment is ChatFragment) {
            NavHostFragment.findNavController(fragment).navigateUp()
            return
        }
        val bottomSheet = AddRemarksBottomSheet()
        bottomSheet.setTargetFragment(fragment, 1)
        bottomSheet.show(fragment.parentFragmentManager, "remarks_frag")
    }
}
