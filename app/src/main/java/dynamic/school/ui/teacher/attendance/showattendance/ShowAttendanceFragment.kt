/*
 * Shows the attendance of one past online class, which comes in as a navigation argument. Each
 * pick in the filter spinner builds a new AttendanceAdapter for that status key, attaches it to
 * the list and observes the view model's attendance LiveData for the class's tranId. Each Resource
 * it emits replaces the adapter's items, which are then sorted. The sort spinner only reorders the
 * items already shown, using the comparator at its selected position. Tapping a row opens a dialog
 * with that student's contact number.
 */
package dynamic.school.ui.teacher.attendance.showattendance

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import dynamic.school.MyApp
import dynamic.school.base.BaseFragment
import dynamic.school.data.model.commonmodel.onlineclass.OnlineClassAttendanceModel
import dynamic.school.databinding.CallDialogBinding
import dynamic.school.databinding.FragmentShowAttendanceBinding
import dynamic.school.di.AppComponentImpl
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.teacher.attendance.attendancesummary.classwise.DispatchingClickListener
import dynamic.school.ui.teacher.onlineclass.OnlineClassViewModel
import dynamic.school.utils.DateFormatter
import dynamic.school.utils.ListUtils
import dynamic.school.utils.RecyclerViewUtils

/**
 * The attendance of a held online class: its students who were there, absent or late, sorted by roll number,
 * student id or name; an absent student's number opens the call dialog.
 */
class ShowAttendanceFragment : BaseFragment() {
    private val args: ShowAttendanceFragmentArgs by navArgs()
    lateinit var binding: FragmentShowAttendanceBinding
    lateinit var viewModel: OnlineClassViewModel
    /**
     * The keys are in the same order as the filter spinner's labels (Present, Absent, Late), so a
     * spinner position indexes this list directly.
     */
    private val filters = listOf("att_pre", "att_absent", "att_late")
    /**
     * The order matches the sort spinner's labels (Roll No, Student Id, Name). The element type is
     * a star projection here and is cast when sort() uses it.
     */
    private val sorts = listOf<Comparator<*>>(RollNoComparator<Any>(), StudentIdComparator<Any>(), StudentNameComparator<Any>())
    /**
     * This holds an adapter until the first filter selection, so sort() always has one. load
     * replaces it and is the only place that attaches an adapter to the list.
     */
    private var adapter = AttendanceAdapter(filters[0]) { student, _ -> callDialog(student) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[OnlineClassViewModel::class.java]
        // The api service must be set before load runs, and load is reached from the spinner
        // listener set up in onCreateView.
        viewModel.apiService = (MyApp.diComponent as AppComponentImpl).apiServiceProvider.get()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentShowAttendanceBinding.inflate(inflater, container, false)
        val held = args.pastOnlineClass
        // The header reads the subject name, a comma, then the formatted start time, for example
        // "Science, " followed by the formatted time.
        binding.tvClass.text = held.subjectName + ", " + DateFormatter.formatDateTime(held.startTime)
        RecyclerViewUtils.setup(binding.rvStudents, showDivider = true)
        binding.spinnerFilter.adapter = ArrayAdapter(requireContext(), R.layout.dropdown_spinner_item, listOf("Present", "Absent", "Late"))
        // The selected position picks the key: choosing "Absent" (position 1) loads "att_absent".
        ListUtils.onItemSelected(binding.spinnerFilter, filters) { position, _ -> load(filters[position]) }
        binding.spinnerSort.adapter = ArrayAdapter(requireContext(), R.layout.dropdown_spinner_item, listOf("Roll No", "Student Id", "Name"))
        // Both arguments are ignored; sort() reads the spinner's selected position itself.
        ListUtils.onItemSelected(binding.spinnerSort, sorts) { _, _ -> sort() }
        return binding.root
    }

    private fun load(filter: String) {
        // The filter key is a constructor argument of the adapter, so each filter needs a new
        // adapter.
        adapter = AttendanceAdapter(filter) { student, _ -> callDialog(student) }
        binding.rvStudents.adapter = adapter
        // The LiveData is observed with the view lifecycle, so it is dropped when the view is
        // destroyed.
        viewModel.attendance(args.pastOnlineClass.tranId, filter).observe(viewLifecycleOwner) { resource ->
            if (resource.data == null) showToast(resource.exception?.message ?: "Could not load the attendance")
            // When data is null the items are still cleared, so a failed load shows an empty list
            // and the empty text.
            adapter.items.clear()
            adapter.items.addAll(resource.data?.dataColl.orEmpty())
            sort()
        }
    }

    @Suppress("UNCHECKED_CAST")
    private fun sort() {
        // The cast is unchecked: each comparator is assumed to compare DataColl rows.
        adapter.items.sortWith(sorts[binding.spinnerSort.selectedItemPosition] as Comparator<OnlineClassAttendanceModel.DataColl>)
        adapter.notifyDataSetChanged()
        // The empty text shows only when the current filter and load produced no rows.
        binding.tvEmpty.visibility = if (adapter.items.isEmpty()) View.VISIBLE else View.GONE
    }

    private fun callDialog(student: OnlineClassAttendanceModel.DataColl) {
        val call = CallDialogBinding.inflate(layoutInflater)
        call.phoneText.setText(student.contactNo)
        // The listener receives both the fragment and the dialog's binding.
        call.btnCall.setOnClickListener(DispatchingClickListener(this, call))
        // The dialog is titled with the student's name.
        AlertDialog.Builder(requireContext()).setTitle(student.name).setView(call.root).show()
    }
}
