package dynamic.school.ui.student.lms.lmsdetails.quiz.quiz

import androidx.fragment.app.Fragment

class QuizFragment : Fragment() {
    val presenter = QuizPresenter(this)

    /** True between onResume and onPause. */
    var isResumeActive = false
        private set

    override fun onResume() {
        super.onResume()
        isResumeActive = true
    }

    override fun onPause() {
        isResumeActive = false
        super.onPause()
    }
}
