/*
 * Runs an online exam. The questions LiveData for the exam's setup id feeds the pager, and the
 * answer statuses come from the activity-scoped view model; both are observed through
 * QuestionnaireObserver. Paging goes only through showPage, which keeps currentPosition and the
 * pager in step. Question pages call back through QuestionnaireListener to send an answer, mark it
 * pending or leave. The submit button sends the whole exam and, on a successful reply, moves to
 * the summary with the same exam model.
 */
package dynamic.school.ui.student.onlineexam.questionnaire

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.navigation.fragment.findNavController
import dynamic.school.MyApp
import dynamic.school.base.BaseFragment
import dynamic.school.data.model.AttachFileModel
import dynamic.school.data.model.commonmodel.onlineexam.AnswerModel
import dynamic.school.data.model.commonmodel.onlineexam.OnlineExamAnswerStatusModel
import dynamic.school.data.model.commonmodel.onlineexam.OnlineExamModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.databinding.FragmentQuestionnaireBinding
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.student.onlineexam.OnlineExamViewModel
import dynamic.school.ui.student.onlineexam.SubmitAnswerCoroutine

/**
 * Taking an online exam: one page per question (QuestionPagerAdapter), the answer counts above them,
 * and the exam's final submission. Each answer sent reloads the questionnaire from the server.
 */
class QuestionnaireFragment : BaseFragment(), QuestionnaireListener {
    lateinit var binding: FragmentQuestionnaireBinding

    /** Activity-scoped, so the exam summary reads the same answer statuses. */
    lateinit var viewModel: OnlineExamViewModel

    /**
     * Kept as plain public fields. showPage accepts only positions below totalQuestions, so while
     * that is 0 no page change is made.
     */
    @JvmField var currentPosition = 0
    @JvmField var totalQuestions = 0
    @JvmField var answerStatusList = ArrayList<OnlineExamAnswerStatusModel>()

    /**
     * Read once, on first use, from the "examModel" argument, which is the same key handed on to
     * the summary; a missing argument or value throws.
     */
    val examModel: OnlineExamModel by lazy { requireArguments().getParcelable<OnlineExamModel>("examModel")!! }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_questionnaire, container, false)
        viewModel = ViewModelProvider(requireActivity())[OnlineExamViewModel::class.java]
        MyApp.diComponent.injectOnlineExam(viewModel)
        binding.tvSubjectName.text = examModel.subjectName
        viewModel.answerStatuses.observe(viewLifecycleOwner, QuestionnaireObserver(this, 1))
        val questions = viewModel.getQuestions(examModel.examSetupId)
        questions.observe(viewLifecycleOwner, QuestionnaireObserver(this, 2))
        // Opens on the first question not answered yet.
        questions.observe(viewLifecycleOwner) { resource ->
            val first = resource.data?.indexOfFirst { it.submitType != 4 } ?: -1
            // indexOfFirst gives -1 when there is no data or every question has submitType 4, and
            // gives 0 when the first question is open; in both cases the pager stays put. Example:
            // types 4, 4, 1 give 2, so the third question shows if totalQuestions is already at
            // least 3.
            if (first > 0) showPage(first)
        }
        // At either end the step is dropped by showPage. For example, Next on the last of 5
        // questions asks for position 5, which is ignored.
        binding.btnPrevious.setOnClickListener { showPage(currentPosition - 1) }
        binding.btnNext.setOnClickListener { showPage(currentPosition + 1) }
        binding.btnSubmitExam.setOnClickListener { submitExam() }
        return binding.root
    }

    private fun showPage(position: Int) {
        if (position < 0 || position >= totalQuestions) return
        currentPosition = position
        binding.viewPagerQuestions.currentItem = position
    }

    private fun submitExam() {
        showProgressDialog("Submitting exam")
        // Each tap starts a new request with its own observer. The progress dialog stays until
        // SUCCESS or ERROR arrives, because LOADING changes nothing.
        viewModel.submitExam(examModel.examSetupId).observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    dismissProgressDialog()
                    showToast(resource.data?.msg.toString())
                    // A SUCCESS status whose isSuccess is not true only shows the server's message
                    // and keeps the student here.
                    if (resource.data?.isSuccess == true) findNavController().navigate(
                        R.id.action_questionnaireFragment_to_examSummaryFragment, bundleOf("examModel" to examModel)
                    )
                }
                Resource.Status.ERROR -> {
                    dismissProgressDialog()
                    showToast(resource.exception?.message ?: "The exam could not be submitted")
                }
                Resource.Status.LOADING -> Unit
            }
        }
    }

    override fun onClose() {
        findNavController().navigateUp()
    }

    override fun onAnswerPending(answer: AnswerModel) {
        showToast("No answer given: question ${answer.questionIndex + 1} stays pending")
        // questionIndex is zero-based: index 2 is announced as question 3 and moves to position 3.
        // On the last question the move is dropped.
        showPage(answer.questionIndex + 1)
    }

    override fun submitAnswer(answer: AnswerModel, files: ArrayList<AttachFileModel>) {
        showProgressDialog("Submitting answer")
        // The liveData builder runs SubmitAnswerCoroutine in its own scope, and
        // QuestionnaireObserver, given 0, receives the result.
        liveData { SubmitAnswerCoroutine(answer, files, viewModel).invoke(this) }
            .observe(viewLifecycleOwner, QuestionnaireObserver(this, 0))
    }

    override fun onDestroyView() {
        // The pages live in this fragment's own manager; they go with the questionnaire.
        val pages = parentFragmentManager.fragments.filter { it.targetFragment === this }
        // Only the pages whose targetFragment is this questionnaire are removed, all in one
        // transaction. commitAllowingStateLoss lets that commit go through even after the state is
        // saved.
        if (pages.isNotEmpty()) parentFragmentManager.beginTransaction().apply { pages.forEach { remove(it) } }
            .commitAllowingStateLoss()
        super.onDestroyView()
    }
}
