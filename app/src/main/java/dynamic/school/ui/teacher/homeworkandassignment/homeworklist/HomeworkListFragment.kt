/*
 * Lists homework or assignments for a date range and handles the edit and delete options of a row.
 * The kind is fixed by the "hw_type" argument and drives the list request, the add and edit
 * navigation, and the toolbar title. The Show button and each creation of the view call load,
 * which replaces the adapter's items on success. A row's chosen option comes back through
 * onHomeworkOption, which acts on pendingId and reports a delete's outcome to pendingCallback.
 */
package dynamic.school.ui.teacher.homeworkandassignment.homeworklist

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import dynamic.school.MyApp
import dynamic.school.base.BaseFragment
import dynamic.school.data.enums.EditDelete
import dynamic.school.data.enums.HomeWorkOrAssignment
import dynamic.school.data.model.ApiCommonResponseModel
import dynamic.school.data.model.DateRangeModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.databinding.FragmentHomeworkListBinding
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.common.bottomsheets.HomeworkTypeBottomSheet
import dynamic.school.ui.teacher.homeworkandassignment.HomeWorkViewModel
import dynamic.school.ui.teacher.homeworkandassignment.homeworklist.adapter.HomeworkClassListAdapter
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The homework ("hw_type" "HomeWork List") or assignments ("Assignment List") given between two days,
 * grouped by class and section; a row's options edit or delete it, Add opens the form.
 */
class HomeworkListFragment : BaseFragment(), HomeworkTypeBottomSheet.HomeworkOptionListener {

    lateinit var binding: FragmentHomeworkListBinding
    private lateinit var viewModel: HomeWorkViewModel
    private lateinit var adapter: HomeworkClassListAdapter
    private val title get() = requireArguments().getString("hw_type", "HomeWork List")
    /**
     * Only the exact text "HomeWork List" means homework; any other value means assignment.
     */
    private val assignment get() = if (title == "HomeWork List") HomeWorkOrAssignment.HOMEWORK else HomeWorkOrAssignment.ASSIGNMENT

    /** Told how the options chosen for the row pendingId ended. */
    var pendingCallback: ((EditDelete, Boolean, String) -> Unit)? = null
    /**
     * The id of the row whose options are open; it is 0 until set.
     */
    var pendingId: Int = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this).get(HomeWorkViewModel::class.java)
        MyApp.diComponent.injectHomeworkAndAssignment(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHomeworkListBinding.inflate(inflater, container, false)
        // Locale.ENGLISH keeps the date digits and format independent of the device locale.
        val day = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        // The default range runs from thirty days before today up to today, and it is filled in
        // only where a field is empty.
        val from = Calendar.getInstance().apply { add(Calendar.DAY_OF_MONTH, -30) }
        if (binding.etFromDate.text.isNullOrEmpty()) binding.etFromDate.setText(day.format(from.time))
        if (binding.etToDate.text.isNullOrEmpty()) binding.etToDate.setText(day.format(Calendar.getInstance().time))
        adapter = HomeworkClassListAdapter(title, HomeworkListActionHandler(this, title, assignment))
        binding.recyclerView.adapter = adapter
        binding.btnShow.setOnClickListener { load() }
        binding.btnAdd.setOnClickListener { findNavController().navigate(HomeworkEditDirections(assignment, false, null)) }
        binding.btnSummary.setOnClickListener { findNavController().navigate(R.id.homeworkSummaryFragment) }
        load()
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        setToolbarTitle(if (assignment == HomeWorkOrAssignment.HOMEWORK) "Homework" else "Assignment")
    }

    private fun load() {
        val range = DateRangeModel(binding.etFromDate.text.toString().trim(), binding.etToDate.text.toString().trim())
        viewModel.getHomeworkOrAssignmentList(assignment, range).observe(viewLifecycleOwner) {
            if (it.status == Resource.Status.SUCCESS) {
                // A success replaces the whole list, and null data counts as empty, which shows
                // the empty text. Other statuses, such as loading, leave the list as it is.
                adapter.items.clear()
                adapter.items.addAll(it.data.orEmpty())
                adapter.notifyDataSetChanged()
                binding.tvEmpty.visibility = if (adapter.items.isEmpty()) View.VISIBLE else View.GONE
            } else if (it.status == Resource.Status.ERROR) {
                showToast(it.exception?.message ?: "Could not load the list")
            }
        }
    }

    override fun onHomeworkOption(option: EditDelete) {
        // The callback is captured here, so a later change to pendingCallback does not redirect
        // this outcome. With no callback, the option is ignored.
        val callback = pendingCallback ?: return
        if (option == EditDelete.EDIT) {
            // Searches every class group's work for the row whose homework or assignment id equals
            // pendingId. If none matches, nothing happens, and an edit never calls the callback.
            val item = adapter.items.flatMap { it.dataColl }
                .firstOrNull { (if (assignment == HomeWorkOrAssignment.HOMEWORK) it.homeWorkId else it.assignmentId) == pendingId }
            if (item != null) findNavController().navigate(HomeworkEditDirections(assignment, true, item))
            return
        }
        // Any option other than EDIT deletes, and the request uses the title rather than the enum
        // to say which kind of work it is.
        viewModel.deleteHomeworkOrAssignment(title, pendingId).observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    val response = it.data as? ApiCommonResponseModel
                    // The row leaves the list only when the response's isSuccess is true; a
                    // response of another type counts as failed.
                    callback(EditDelete.DELETE, response?.isSuccess == true, response?.msg.orEmpty())
                    showToast(response?.msg ?: "Deleted")
                    // After the outcome is reported, the list is loaded again from the server.
                    load()
                }
                Resource.Status.ERROR -> {
                    callback(EditDelete.DELETE, false, it.exception?.message.orEmpty())
                    showToast(it.exception?.message ?: "Could not delete")
                }
                else -> Unit
            }
        }
    }
}
