package dynamic.school.ui.student.onlineexam.questionnaire

import android.view.MotionEvent
import android.view.View
import dynamic.school.databinding.FragmentQuestionnaireBinding

/** Keeps the question pager from being swiped: pages change only through the binding's previous/next buttons. */
class QuestionPagerTouchListener(private val binding: FragmentQuestionnaireBinding) : View.OnTouchListener {
    override fun onTouch(view: View?, event: MotionEvent?): Boolean = view === binding.viewPagerQuestions
}
