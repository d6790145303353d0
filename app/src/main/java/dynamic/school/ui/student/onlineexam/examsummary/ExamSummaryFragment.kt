/*
 * Shows a summary of the student's answers for an online exam: counts and percentages of answered,
 * reported, skipped and pending questions, plus a pie chart. Answer statuses come from an
 * OnlineExamViewModel scoped to the activity, so this screen sees statuses recorded by other
 * fragments that share that model. The subject and full mark come from the "examModel" argument.
 * All figures are computed once in onCreateView from the current value; later changes are not
 * observed.
 */
package dynamic.school.ui.student.onlineexam.examsummary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.github.mikephil.charting.data.Entry
import dynamic.school.MyApp
import dynamic.school.base.BaseFragment
import dynamic.school.data.enums.AnswerStatus
import dynamic.school.data.model.commonmodel.onlineexam.OnlineExamModel
import dynamic.school.databinding.LayoutExamSummaryBinding
import dynamic.school.di.AppComponentImpl
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.admin.transportlist.transportroutes.LabelFormatter
import dynamic.school.ui.student.onlineexam.OnlineExamViewModel
import dynamic.school.utils.ChartUtils
import kotlin.math.roundToLong

class ExamSummaryFragment : BaseFragment() {

    private var binding: LayoutExamSummaryBinding? = null
    private var viewModel: OnlineExamViewModel? = null
    /**
     * Used as the count for any status that has no questions.
     */
    private val defaultFlag = 0

    private val examModel by lazy {
        // The !! makes this throw on first access if the "examModel" argument is missing.
        arguments?.getParcelable<OnlineExamModel>("examModel")!!
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)
        // requireActivity() is what lets this fragment read the answer statuses set by the exam
        // screens in the same activity.
        viewModel = ViewModelProvider(requireActivity()).get(OnlineExamViewModel::class.java)
        (MyApp.diComponent as AppComponentImpl).injectOnlineExam(viewModel!!)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?,
                              savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.layout_exam_summary, container, false)
        binding!!.btnDone.setOnClickListener(ExamSummaryClickListener.INSTANCE)
        binding!!.apply {
            tvSubjectName.text = examModel.subjectName
            tvFullMark.text = examModel.fullMark.toString()
            tvQuestions.text = "  Questions"
            // If answerStatuses holds no value yet, the labels and chart are left as laid out.
            viewModel!!.answerStatuses.value?.let {
                val totalQuestions = it.size
                // groupBy creates a key only for statuses that actually occur, which is why each
                // lookup below falls back to defaultFlag.
                val filteredAnsList = it.groupBy { x -> x.status }
                val answeredList = filteredAnsList[AnswerStatus.ANSWERED]
                val totalAnsQuestions = answeredList?.size ?: defaultFlag
                val reportedList = filteredAnsList[AnswerStatus.REPORTED]
                val totalReportedQuestions = reportedList?.size ?: defaultFlag
                val unAnsweredList = filteredAnsList[AnswerStatus.SKIPPED]
                val totalUnAnsQuestions = unAnsweredList?.size ?: defaultFlag
                // A question with any status other than these four counts toward totalQuestions
                // but appears in none of the four figures.
                val totalNotVisitedQuestions= filteredAnsList[AnswerStatus.PENDING]?.size?: defaultFlag
                // With an empty list, 0 / 0.0 would give NaN, and roundToLong throws on NaN. This
                // guard skips the whole block instead.
                if (totalQuestions != 0) {
                    LabelFormatter.setLabel("Answered(",totalAnsQuestions,')',tvAnswered)
                    // For example, 7 answered out of 12 gives 58.33, shown as "58 %". Each
                    // percentage is rounded on its own, so three statuses of 1 in 3 each show 33
                    // and add up to 99.
                    tvAnsweredPercent.text = "${(totalAnsQuestions / totalQuestions.toDouble() * 100).roundToLong()} %"
                    LabelFormatter.setLabel("Reported(",totalReportedQuestions,')',tvReported)
                    tvReportedPercent.text = "${(totalReportedQuestions / totalQuestions.toDouble() * 100).roundToLong()} %"
                    LabelFormatter.setLabel("Skipped(",totalUnAnsQuestions,')',tvSkipped)
                    tvSkippedPercent.text = "${(totalUnAnsQuestions / totalQuestions.toDouble() * 100).roundToLong()} %"
                    LabelFormatter.setLabel("Pending(",totalNotVisitedQuestions,')',tvPending)
                    tvPendingPercent.text = "${(totalNotVisitedQuestions / totalQuestions.toDouble() * 100).roundToLong()} %"
                    // The chart entries are ordered answered, skipped, reported, pending at x
                    // positions 1 to 4, which differs from the order of the labels above.
                    ChartUtils.setupChart(
                        pieChart,
                        entries = arrayListOf(
                            Entry(1F, totalAnsQuestions.toFloat()),
                            Entry(2F, totalUnAnsQuestions.toFloat()),
                            Entry(3F, totalReportedQuestions.toFloat()),
                            Entry(4F, totalNotVisitedQuestions.toFloat()),
                        )
                    )
                }
            }
        }

        return binding!!.root
    }

}
