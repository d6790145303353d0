package dynamic.school.ui.student.onlineexam.examdetail

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import dynamic.school.re.zisHetPip2.R

/** A long press on the start button opens the questionnaire summary of the exam. */
class ExamDetailsLongClickListener(private val fragment: ExamDetailsFragment) : View.OnLongClickListener {
    override fun onLongClick(view: View?): Boolean {
        fragment.findNavController().navigate(
            R.id.action_examDetailsFragment_to_examQuestionnaireSummaryFragment,
            bundleOf("examModel" to ExamDetailsFragmentArgs.fromBundle(fragment.requireArguments()).examModel)
        )
        return true
    }
}
