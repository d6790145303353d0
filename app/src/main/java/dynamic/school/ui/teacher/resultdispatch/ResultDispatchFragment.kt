/*
 * onCreate gives the ViewModel its apiService and dbDao, which both spinners and the loads need.
 * The class-section spinner reads from the local DAO, and the exam-type spinner from examTypeList;
 * each one stores its id and calls load. load fetches dispatch rows only when both a class and an
 * exam type are chosen. The rows live in DispatchAdapter, whose holders write checkbox and remarks
 * edits directly into the row objects, so save sends that edited list unchanged.
 */
package dynamic.school.ui.teacher.resultdispatch

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import androidx.core.widget.doAfterTextChanged
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.MyApp
import dynamic.school.base.BaseFragment
import dynamic.school.data.model.ApiCommonResponseModel
import dynamic.school.data.model.teachermodel.ExamResultDispatchResponse
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.databinding.FragmentResultDispatchBinding
import dynamic.school.databinding.ItemResultDispatchBinding
import dynamic.school.di.AppComponentImpl
import dynamic.school.re.zisHetPip2.R
import dynamic.school.utils.ClassSectionSpinnerHelper
import dynamic.school.utils.DateFormatter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * Which students of a class and section have had their result of an exam handed out: ticking a
 * student dates the dispatch today, and Save sends every row.
 */
class ResultDispatchFragment : BaseFragment() {
    private lateinit var binding: FragmentResultDispatchBinding
    private lateinit var viewModel: ResultDispatchViewModel
    /**
     * Zero in these ids means nothing is chosen yet.
     */
    private var classId = 0
    private var sectionId = 0
    private var examTypeId = 0
    private val adapter = DispatchAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(ResultDispatchViewModel::class.java)
        val appComponent = MyApp.diComponent as AppComponentImpl
        viewModel.apiService = appComponent.apiServiceProvider.get()
        viewModel.dbDao = appComponent.dbDaoProvider.get()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentResultDispatchBinding.inflate(inflater)
        binding.rvDispatch.adapter = adapter
        // The callback receives the chosen class and section ids and reloads.
        ClassSectionSpinnerHelper.setUp(binding.spinnerClassSection, viewModel.dbDao.getClassSectionList(), true) { c, s ->
            classId = c
            sectionId = s
            load()
        }
        // Every emission rebuilds the spinner with the "Select Exam Type" prompt at position 0,
        // followed by the loaded type names.
        viewModel.examTypeList().observe(viewLifecycleOwner) { resource ->
            if (resource.status == Resource.Status.ERROR) showToast(resource.exception?.message ?: "Could not load the exam types")
            val types = resource.data.orEmpty()
            binding.spinnerExamType.adapter = ArrayAdapter(
                requireContext(), R.layout.dropdown_spinner_item, listOf("Select Exam Type") + types.map { it.name.orEmpty() }
            )
            binding.spinnerExamType.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
                override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                    // Spinner positions are one ahead of the list. Position 2 maps to types[1],
                    // while the prompt at position 0 gives getOrNull(-1), which is null, so
                    // examTypeId becomes 0 and load does nothing.
                    examTypeId = types.getOrNull(position - 1)?.examTypeId ?: 0
                    load()
                }

                override fun onNothingSelected(parent: AdapterView<*>?) {}
            }
        }
        binding.btnSave.setOnClickListener { save() }
        return binding.root
    }

    private fun load() {
        // The section is not checked, so section 0 still loads when a class and an exam type are
        // set.
        if (classId == 0 || examTypeId == 0) return
        viewModel.resultDispatch(classId, sectionId, examTypeId).observe(viewLifecycleOwner) { resource ->
            if (resource.status == Resource.Status.ERROR) showToast(resource.exception?.message ?: "Could not load the students")
            // Assigning rows replaces the list, and the setter redraws it. Error or loading
            // emissions with null data empty the list.
            adapter.rows = resource.data.orEmpty()
            binding.tvEmpty.visibility = if (adapter.rows.isEmpty()) View.VISIBLE else View.GONE
        }
    }

    private fun save() {
        // Rows exist only after a class and an exam type have loaded, so an empty list means there
        // is nothing to send.
        if (adapter.rows.isEmpty()) {
            showToast("Select class and exam type")
            return
        }
        showProgressDialog("Saving Result Dispatch")
        // adapter.rows are the same objects the holders edited, so ticks, dates and remarks all go
        // out with them.
        viewModel.addResultDispatch(adapter.rows).observe(viewLifecycleOwner) { resource ->
            dismissProgressDialog()
            showToast(
                if (resource.status == Resource.Status.ERROR) resource.exception?.message ?: "Could not save"
                else (resource.data as? ApiCommonResponseModel)?.msg ?: "Saved"
            )
        }
    }

    class DispatchAdapter : RecyclerView.Adapter<DispatchAdapter.Holder>() {
        /**
         * Every assignment triggers a full redraw, not a per-item update.
         */
        var rows: List<ExamResultDispatchResponse> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        class Holder(val binding: ItemResultDispatchBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): Holder {
            val binding: ItemResultDispatchBinding =
                DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_result_dispatch, parent, false)
            // The remarks field writes into the row it currently shows (its tag).
            binding.etRemarks.doAfterTextChanged { text -> (binding.etRemarks.tag as? ExamResultDispatchResponse)?.remarks = text.toString() }
            return Holder(binding)
        }

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val row = rows[position]
            holder.binding.apply {
                // The old listener is removed before isChecked is set. Otherwise a recycled holder
                // would fire the previous row's listener and rewrite that row's dispatch date.
                cbDispatch.setOnCheckedChangeListener(null)
                cbDispatch.text = "${row.rollNo}. ${row.name}"
                cbDispatch.isChecked = row.isDispatch
                tvDate.text = row.displayDate.orEmpty()
                cbDispatch.setOnCheckedChangeListener { _, checked ->
                    row.isDispatch = checked
                    // Checking stores today's date with the time fixed at midnight. Unchecking
                    // clears both the stored and the shown date.
                    row.dispatchDate = if (checked) SimpleDateFormat("yyyy-MM-dd'T'00:00:00", Locale.ENGLISH).format(Date()) else null
                    row.displayDate = DateFormatter.format(row.dispatchDate)
                    tvDate.text = row.displayDate
                }
                // Clearing the tag during setText makes the text watcher's cast yield null, so the
                // new text is not written into the previously shown row. The tag is then set to
                // the new row.
                etRemarks.tag = null
                etRemarks.setText(row.remarks.orEmpty())
                etRemarks.tag = row
            }
        }

        override fun getItemCount() = rows.size
    }
}
