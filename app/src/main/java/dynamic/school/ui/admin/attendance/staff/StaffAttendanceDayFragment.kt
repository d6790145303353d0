/*
 * Captions today's date and lists each employee's in and out punch for that day, fetched by a
 * continuation run inside a liveData builder. The companion's punch formatter is also used by the
 * monthly staff screen and the daily student screen.
 */
package dynamic.school.ui.admin.attendance.staff

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import dynamic.school.MyApp
import dynamic.school.data.model.adminmodel.EmpDailyBioAttParam
import dynamic.school.di.AppComponentImpl
import dynamic.school.ui.admin.ReportFragment
import dynamic.school.utils.DateFormatter

/** Today's device attendance of the staff: each employee's first and last punch. */
class StaffAttendanceDayFragment : ReportFragment() {
    private lateinit var viewModel: StaffAttendanceViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[StaffAttendanceViewModel::class.java]
        (MyApp.diComponent as AppComponentImpl).injectStaffAttendance(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once so that the caption and the request name the same day.
        val day = today()
        addCaption(DateFormatter.formatDate(day))
        liveData { EmpDailyBioAttendanceContinuation(viewModel, EmpDailyBioAttParam(day)).invoke(this) }
            .observe(viewLifecycleOwner) { resource ->
                show(resource) { response ->
                    response.dataColl.map { "${it.name}  In ${punch(it.inTime)}  Out ${punch(it.outTime)}" }
                }
            }
    }

    companion object {
        /**
         * A null or empty time gives "-", so an employee with no out punch reads "Out -"; any
         * other value is formatted by DateFormatter.
         */
        fun punch(time: String?): String = if (time.isNullOrEmpty()) "-" else DateFormatter.formatTime(time)
    }
}
