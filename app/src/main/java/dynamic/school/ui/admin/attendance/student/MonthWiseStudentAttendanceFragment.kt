/*
 * Lists each student's days present for the month chosen in the month picker, always in the
 * current year. Every pick builds a new request and a new liveData, which is observed for the
 * view's lifetime.
 */
package dynamic.school.ui.admin.attendance.student

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import dynamic.school.MyApp
import dynamic.school.data.model.adminmodel.StudentMonthlyBioAttendanceReqModel
import dynamic.school.di.AppComponentImpl
import dynamic.school.ui.admin.ReportFragment

/** The students' days present (punched in) in a month of this year. */
class MonthWiseStudentAttendanceFragment : ReportFragment() {
    private lateinit var viewModel: StudentAttendanceViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[StudentAttendanceViewModel::class.java]
        (MyApp.diComponent as AppComponentImpl).injectStudentAttendance(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        addMonthPicker { month ->
            val fetch = StudentMonthlyBioAttendanceFetch(viewModel, StudentMonthlyBioAttendanceReqModel(month, currentYear()))
            // Picking month 4 sends month 4 with currentYear(), and a row reads like "Name: 18
            // days present".
            liveData { fetch.invoke(this) }.observe(viewLifecycleOwner) { resource ->
                show(resource) { response -> response.dataColl.map { "${it.name}: ${it.presentDays} days present" } }
            }
        }
    }
}
