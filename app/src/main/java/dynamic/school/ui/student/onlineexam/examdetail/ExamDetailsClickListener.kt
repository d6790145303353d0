/*
 * Handles the details screen's buttons by action number. Action 0 checks the setup held in the
 * screen's OnlineExamViewModel before starting the exam; any other value navigates up.
 */
package dynamic.school.ui.student.onlineexam.examdetail

import android.view.View
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.student.onlineexam.OnlineExamViewModel

/** Action 0 starts the exam (opens its questionnaire) once its setup is loaded; action 1 goes back. */
class ExamDetailsClickListener(private val fragment: ExamDetailsFragment, private val action: Int) : View.OnClickListener {
    override fun onClick(view: View?) {
        when (action) {
            0 -> {
                // This is the same instance ExamDetailsObserver writes to, since both use the
                // details fragment as owner. It stays null until a load succeeds.
                val setup = ViewModelProvider(fragment)[OnlineExamViewModel::class.java].examSetup
                when {
                    setup == null -> fragment.showToast("Exam details are not loaded yet")
                    setup.isSubmitted -> fragment.showToast("This exam is already submitted")
                    else -> fragment.findNavController().navigate(
                        R.id.action_examDetailsFragment_to_questionnaireFragment,
                        bundleOf("examModel" to ExamDetailsFragmentArgs.fromBundle(fragment.requireArguments()).examModel)
                    )
                }
            }
            else -> fragment.findNavController().navigateUp()
        }
    }
}
