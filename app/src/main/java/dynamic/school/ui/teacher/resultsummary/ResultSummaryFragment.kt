/*
 * Shows a class-section's exam results once both a class and an exam type are chosen. The spinner
 * helper's callback and the exam-type listener each store their choice and call load, which
 * returns until both are set. Exam configurations are fetched once into a field and read only when
 * a row is opened, to find the exam code passed to the marks screen. onCreate gives the view model
 * its apiService and dbDao from the app's DI component; onCreateView needs them when the spinner
 * helper reads dbDao.
 */
package dynamic.school.ui.teacher.resultsummary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.MyApp
import dynamic.school.base.BaseFragment
import dynamic.school.data.model.commonmodel.ExamTypeModel
import dynamic.school.data.model.teachermodel.GetObtainMarkParam
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.databinding.FragmentResultSummaryBinding
import dynamic.school.di.AppComponentImpl
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.teacher.attendance.attendancesummary.classwise.DispatchingClickListener
import dynamic.school.utils.ClassSectionSpinnerHelper

/**
 * Each student's result in an exam of a class and section; a row opens the student's marks
 * (MarkObtainedFragment), shown as the exam's configuration says.
 */
class ResultSummaryFragment : BaseFragment() {
    /**
     * Set in onCreateView; load's observer and the exam-type observer write into it, so they must
     * run only after the view exists.
     */
    private lateinit var binding: FragmentResultSummaryBinding
    private lateinit var viewModel: ResultSummaryViewModel
    /**
     * 0 means no class chosen yet, and load does nothing while it stays 0.
     */
    private var classId = 0
    private var sectionId = 0
    private var examType: ExamTypeModel? = null
    /**
     * Empty until examConfiguration answers; opening a row before then sends examCode 0.
     */
    private var configurations: List<GetExamConfigurationModel> = emptyList()
    /**
     * A field of the fragment, not of the view, so a recreated view gets the same adapter and its
     * last list.
     */
    private val adapter = ResultAdapter { open(it) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(ResultSummaryViewModel::class.java)
        val appComponent = MyApp.diComponent as AppComponentImpl
        // Both dependencies must be set here, before onCreateView, which reads viewModel.dbDao for
        // the class-section spinner.
        viewModel.apiService = appComponent.apiServiceProvider.get()
        viewModel.dbDao = appComponent.dbDaoProvider.get()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentResultSummaryBinding.inflate(inflater)
        binding.rvResult.adapter = adapter
        // Each pick stores the class and section ids and reloads, which also covers a change of
        // section with the same exam.
        ClassSectionSpinnerHelper.setUp(binding.spinnerClassSection, viewModel.dbDao.getClassSectionList(), true) { c, s ->
            classId = c
            sectionId = s
            load()
        }
        // Null entries and null data are dropped, so configurations is never null.
        viewModel.examConfiguration().observe(viewLifecycleOwner) { configurations = it.data.orEmpty().filterNotNull() }
        viewModel.examTypeList().observe(viewLifecycleOwner) { resource ->
            if (resource.status == Resource.Status.ERROR) showToast(resource.exception?.message ?: "Could not load the exam types")
            val types = resource.data.orEmpty().filterNotNull()
            // The prompt sits at position 0, so every spinner position is one ahead of its index
            // in types.
            binding.spinnerExamType.adapter = ArrayAdapter(
                requireContext(), R.layout.dropdown_spinner_item, listOf("Select Exam Type") + types.map { it.name.orEmpty() }
            )
            binding.spinnerExamType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Position 0 gives getOrNull(-1), which is null, so choosing the prompt clears
                    // examType and load returns without touching the shown list; position 2 picks
                    // types[1].
                    examType = types.getOrNull(position - 1)
                    load()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
        return binding.root
    }

    private fun load() {
        val exam = examType ?: return
        if (classId == 0) return
        // Each call makes a new LiveData and a new request with the current class, section and
        // exam type.
        viewModel.obtainMark(GetObtainMarkParam(classId, sectionId, exam.examTypeId)).observe(viewLifecycleOwner) { resource ->
            if (resource.status == Resource.Status.ERROR) showToast(resource.exception?.message ?: "Could not load the results")
            // Whenever data is null, the list is emptied and tvEmpty is shown.
            adapter.items = resource.data.orEmpty().filterNotNull()
            binding.tvEmpty.visibility = if (adapter.items.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun open(result: GetObtainMarkModel) {
        // With no exam type chosen, a tap does nothing.
        val exam = examType ?: return
        // The keys "response", "examName" and "examCode" must match those
        // MarkObtainedFragmentArgs.fromBundle reads.
        findNavController().navigate(
            R.id.action_fragmentResultSummary_to_markObtainedFragment,
            bundleOf(
                "response" to result,
                "examName" to exam.name.orEmpty(),
                "examCode" to (configurations.firstOrNull { it.examTypeId == exam.examTypeId }?.examCode ?: 0)
            )
        )
    }

    /** One row per student: roll number and name, then percentage, grade and result. */
    class ResultAdapter(private val onClick: (GetObtainMarkModel) -> Unit) : RecyclerView.Adapter<ResultAdapter.Holder>() {
        /**
         * Every new list redraws all rows, because no item-level change is computed.
         */
        var items: List<GetObtainMarkModel> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        class Holder(view: View) : RecyclerView.ViewHolder(view)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val result = items[position]
            /**
             * Roll number, a dot, then the name, e.g. roll 12 shows "12. " followed by the name.
             */
            holder.itemView.findViewById<TextView>(android.R.id.text1).text = "${result.rollNo}. ${result.name}"
            holder.itemView.findViewById<TextView>(android.R.id.text2).text =
                "${result.obtainMark} / ${result.FM}  ${result.per}%  ${result.GPGrade}  ${result.result}"
            holder.itemView.setOnClickListener(DispatchingClickListener(onClick, result))
        }

        override fun getItemCount() = items.size
    }
}
