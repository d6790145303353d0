package dynamic.school.ui.teacher.attendance.attendancesummary.classwise

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import com.google.android.material.chip.Chip
import dynamic.school.MyApp
import dynamic.school.base.BaseFragment
import dynamic.school.data.model.teachermodel.attendance.ClassWiseAttendanceSummaryResponse
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.databinding.ExpandableSectionBinding
import dynamic.school.databinding.FragmentClassWiseAttSummaryBinding
import dynamic.school.ui.teacher.attendance.attendancesummary.AttendanceSummaryViewModel
import dynamic.school.utils.ClassSectionSpinnerHelper
import dynamic.school.utils.DateFormatter
import dynamic.school.utils.RecyclerViewUtils

/**
 * The class-wise or subject-wise attendance summary ("Summary Type"): each student of a class and section with the
 * days present and absent in a period (this month, or a custom one), of the subject chosen by chip when subject-wise.
 */
class ClassWiseAttSummaryFragment : BaseFragment() {
    lateinit var binding: FragmentClassWiseAttSummaryBinding
    lateinit var viewModel: AttendanceSummaryViewModel
    var selectedSubjectId = 0
    private var classId = 0
    private var sectionId = 0
    private val summaryType get() = requireArguments().getString("Summary Type", "Class Wise Att. Summary")
    private val subjectWise get() = summaryType == "Subject Wise Att. Summary"
    private val adapter = SummaryAdapter { showToast("${it.name}: ${it.absent} days absent") }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[AttendanceSummaryViewModel::class.java]
        MyApp.diComponent.injectAttendanceSummary(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentClassWiseAttSummaryBinding.inflate(inflater, container, false)
        RecyclerViewUtils.setup(binding.rvSummary)
        binding.rvSummary.adapter = adapter
        val period = binding.switchViews
        period.etFrom.setText(DateFormatter.getDate(0).dropLast(2) + "01")
        period.etTo.setText(DateFormatter.getDate(0))
        showPeriod()
        period.btnCustom.setOnClickListener {
            period.mainLayout.visibility = View.GONE
            period.customLayout.visibility = View.VISIBLE
        }
        period.btnApply.setOnClickListener {
            DispatchingClickListener(period, period).onClick(it)
            showPeriod()
            loadSummary()
        }
        binding.chipGroup.visibility = if (subjectWise) View.VISIBLE else View.GONE
        ClassSectionSpinnerHelper.setUp(binding.spinnerClassSection, viewModel.dbDao.getClassSectionList(), true) { c, s ->
            classId = c
            sectionId = s
            if (subjectWise) loadSubjects() else loadSummary()
        }
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        setToolbarTitle(summaryType)
    }

    private fun showPeriod() {
        binding.switchViews.tvPeriod.text = "${binding.switchViews.etFrom.text} to ${binding.switchViews.etTo.text}"
    }

    private fun loadSubjects() {
        selectedSubjectId = 0
        loadSummary()
        binding.chipGroup.removeAllViews()
        if (classId == 0) return
        viewModel.subjects(classId, sectionId).observe(viewLifecycleOwner) { resource ->
            binding.chipGroup.removeAllViews()
            for (subject in resource.data.orEmpty()) {
                val chip = Chip(requireContext())
                chip.text = subject.name
                chip.isCheckable = true
                chip.setOnClickListener(DispatchingClickListener(this, subject))
                binding.chipGroup.addView(chip)
            }
        }
    }

    /** Shows the summary of the chosen class section (and subject) over the period. */
    fun loadSummary() {
        adapter.show(emptyList())
        if (classId == 0 || (subjectWise && selectedSubjectId == 0)) return
        val from = binding.switchViews.etFrom.text.toString().trim()
        val to = binding.switchViews.etTo.text.toString().trim()
        viewModel.summary(classId, sectionId, if (subjectWise) selectedSubjectId else 0, from, to).observe(viewLifecycleOwner) {
            if (it.status == Resource.Status.ERROR) showToast(it.exception?.message ?: "Could not load the summary")
            adapter.show(it.data.orEmpty())
        }
    }

    /** A student per row: a tap on the name opens or closes the days, a tap on the days tells the absences. */
    class SummaryAdapter(private val onClick: (ClassWiseAttendanceSummaryResponse) -> Unit) :
        RecyclerView.Adapter<SummaryAdapter.Holder>() {
        private val rows = ArrayList<ClassWiseAttendanceSummaryResponse>()
        private val opened = HashSet<Int>()

        fun show(list: List<ClassWiseAttendanceSummaryResponse>) {
            rows.clear()
            rows.addAll(list)
            notifyDataSetChanged()
        }

        class Holder(val binding: ExpandableSectionBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ExpandableSectionBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val row = rows[position]
            val b = holder.binding
            b.tvTitle.text = "${row.rollNo}. ${row.name}"
            b.tvValue.text = "${row.per}%"
            b.tvDetails.text = "Present ${row.present} days, absent ${row.absent} days"
            b.expandableLayout.visibility = if (row.studentId in opened) View.VISIBLE else View.GONE
            b.header.setOnClickListener(DispatchingClickListener(b) { open: Boolean ->
                if (open) opened.add(row.studentId) else opened.remove(row.studentId)
            })
            b.tvDetails.setOnClickListener(DispatchingClickListener(onClick, row))
        }

        override fun getItemCount() = rows.size
    }
}
