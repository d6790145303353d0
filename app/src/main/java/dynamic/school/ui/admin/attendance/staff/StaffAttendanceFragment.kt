/*
 * Lets the user pick an employee and a month, then lists that employee's in and out punches for
 * each day of that month in the current year. The employee list is fetched first and fills a
 * spinner added to the filters area. The month picker and the spinner each store their choice and
 * call load. Either choice may come first, because load waits until both are set, so whichever
 * comes second starts the fetch.
 */
package dynamic.school.ui.admin.attendance.staff

import android.os.Bundle
import android.view.View
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import dynamic.school.MyApp
import dynamic.school.data.model.adminmodel.EmployeeModel
import dynamic.school.di.AppComponentImpl
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.admin.ReportFragment
import dynamic.school.utils.DateFormatter

/** One employee's device attendance in a month of this year: a line per day punched. */
class StaffAttendanceFragment : ReportFragment() {
    private lateinit var viewModel: StaffAttendanceViewModel
    /**
     * Both stay 0 until chosen, and load reads 0 as not chosen yet.
     */
    private var employeeId = 0
    private var month = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[StaffAttendanceViewModel::class.java]
        (MyApp.diComponent as AppComponentImpl).injectStaffAttendance(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val employeeSpinner = Spinner(requireContext())
        filters.addView(employeeSpinner)
        addMonthPicker {
            month = it
            load()
        }
        // A failed employee fetch becomes an empty list, so the spinner stays empty and no
        // attendance is requested.
        liveData { emit(runCatching { viewModel.apiService.getAdminEmployeeList() }.getOrDefault(emptyList())) }
            .observe(viewLifecycleOwner) { employees -> listEmployees(employeeSpinner, employees) }
    }

    private fun listEmployees(spinner: Spinner, employees: List<EmployeeModel>) {
        spinner.adapter = ArrayAdapter(requireContext(), R.layout.dropdown_spinner_item, employees.map { it.name })
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
                // The spinner's names were mapped from employees in the same order, so one
                // position indexes both lists.
                employeeId = employees[position].employeeId
                load()
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
    }

    private fun load() {
        if (employeeId == 0 || month == 0) return
        // Each call builds a fresh request from the current employee and month, so changing either
        // one fetches again.
        val continuation = EmpMonthlyBioAttendanceContinuation(viewModel, employeeId, month, "", currentYear())
        liveData { continuation.invoke(this) }.observe(viewLifecycleOwner) { resource ->
            show(resource) { response ->
                response.dataColl.map {
                    "${DateFormatter.formatDate(it.dateAD)}  In ${StaffAttendanceDayFragment.punch(it.inTime)}  Out ${StaffAttendanceDayFragment.punch(it.outTime)}"
                }
            }
        }
    }
}
