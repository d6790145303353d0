/*
 * Lists the quizzes stored in the "lesson" topic through a TwoLineAdapter and tracks whether the
 * screen is resumed. QuizPresenter, built with this fragment, has an openQuiz that takes such a
 * resume flag and does nothing when it is false.
 */
package dynamic.school.ui.student.lms.lmsdetails.quiz.quiz

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import dynamic.school.base.BaseFragment
import dynamic.school.data.model.studentmodel.StudentLmsResponse.DataColl.DetailsColl
import dynamic.school.databinding.FragmentRecyclerViewBinding
import dynamic.school.ui.admin.studentlist.all.ClickActionListener
import dynamic.school.ui.student.lms.TwoLineAdapter

/** The quizzes of an LMS topic (argument "lesson"); a tap opens the quiz (ClickActionListener type 21). */
class QuizFragment : BaseFragment() {
    val presenter = QuizPresenter(this)

    /** True between onResume and onPause. */
    var isResumeActive = false
        private set

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentRecyclerViewBinding.inflate(inflater, container, false)
        // Throws if the arguments or the "lesson" entry are missing, because the cast is to a
        // non-null DetailsColl.
        val lesson = requireArguments().getSerializable("lesson") as DetailsColl
        val quizzes = lesson.quizColl.orEmpty()
        // Every row's second line is the same topic; each row's listener gets the fragment and
        // that row's quiz item.
        binding.recyclerView.adapter = TwoLineAdapter(quizzes, { it.title to lesson.topic }, { ClickActionListener(this, it) })
        if (quizzes.isEmpty()) showToast("No quiz for this topic")
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        // Set after super.onResume and cleared before super.onPause, so the flag is true only
        // while the fragment is fully resumed.
        isResumeActive = true
    }

    override fun onPause() {
        isResumeActive = false
        super.onPause()
    }
}
