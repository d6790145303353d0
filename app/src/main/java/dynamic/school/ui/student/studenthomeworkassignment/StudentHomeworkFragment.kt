/*
 * Shows the homework or assignments for a single day. The HomeWorkOrAssignment argument picks the
 * title, the request and the list adapter. A null selectedDate falls back to today.
 * HomeworkPickerListener sets a new date and calls load. Each load observes a fresh request and
 * swaps the adapter.
 */
package dynamic.school.ui.student.studenthomeworkassignment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import dynamic.school.MyApp
import dynamic.school.base.BaseFragment
import dynamic.school.data.enums.HomeWorkOrAssignment
import dynamic.school.data.model.DateRangeModel
import dynamic.school.databinding.HomeworkBinding
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.admin.studentlist.all.ClickActionListener
import dynamic.school.ui.student.dashboard.UnfinishedAssignmentAdapter
import dynamic.school.ui.student.dashboard.UnfinishedHomeworkAdapter
import dynamic.school.ui.teacher.homeworkandassignment.HomeWorkViewModel
import dynamic.school.utils.DateFormatter
import dynamic.school.utils.RecyclerViewUtils

/** The homework or assignments ("homeworkOrAssignment") given to the signed-in student on a day; the date opens the picker. */
class StudentHomeworkFragment : BaseFragment() {
    /** The date the homework are shown for ("yyyy-MM-dd"), set by the date picker. */
    var selectedDate: String? = null
    lateinit var binding: HomeworkBinding
    private lateinit var viewModel: HomeWorkViewModel
    /**
     * This is a getter, so every use reads the argument again. It throws if "homeworkOrAssignment"
     * is missing or is not a HomeWorkOrAssignment.
     */
    private val type get() = requireArguments().getSerializable("homeworkOrAssignment") as HomeWorkOrAssignment

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[HomeWorkViewModel::class.java]
        MyApp.diComponent.injectHomeworkAndAssignment(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_student_homework, container, false)
        setToolbarTitle(if (type == HomeWorkOrAssignment.HOMEWORK) "Homework" else "Assignment")
        RecyclerViewUtils.setup(binding.rvHomework, showDivider = true)
        if (selectedDate == null) selectedDate = DateFormatter.getDate(0)
        binding.tvDate.text = DateFormatter.formatDate(selectedDate)
        binding.tvDate.setOnClickListener(ClickActionListener(this, binding))
        load()
        return binding.root
    }

    /** Shows the work given on [selectedDate]. */
    fun load() {
        // The range starts and ends on selectedDate, so exactly one day is requested; selectedDate
        // must already be set.
        viewModel.getHomeworkOrAssignmentList(type, DateRangeModel(selectedDate!!, selectedDate!!)).observe(viewLifecycleOwner) {
            // The reply arrives as groups, and their dataColl lists are joined in order. Groups of
            // 2 and 3 items give 5 rows; no data gives none.
            val work = it.data.orEmpty().flatMap { group -> group.dataColl }
            it.exception?.let { e -> showToast(e.message ?: "Could not load the list") }
            // The adapter is set even after an error, so an empty list replaces the last day's
            // work.
            binding.rvHomework.adapter =
                if (type == HomeWorkOrAssignment.HOMEWORK) UnfinishedHomeworkAdapter(work) { } else UnfinishedAssignmentAdapter(work) { }
        }
    }
}
