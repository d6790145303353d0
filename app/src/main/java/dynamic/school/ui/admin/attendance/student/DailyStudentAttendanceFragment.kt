/*
 * Captions today's date and lists each student who punched in that day, with class, section and in
 * time. The fetch runs in a liveData builder observed for the view's lifetime. The time is
 * formatted by the staff day screen's punch helper, so a missing time shows as "-".
 */
package dynamic.school.ui.admin.attendance.student

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import dynamic.school.MyApp
import dynamic.school.data.model.ForDateModel
import dynamic.school.di.AppComponentImpl
import dynamic.school.ui.admin.ReportFragment
import dynamic.school.ui.admin.attendance.staff.StaffAttendanceDayFragment
import dynamic.school.utils.DateFormatter

/** Today's device attendance of the students: who punched in, and when. */
class DailyStudentAttendanceFragment : ReportFragment() {
    private lateinit var viewModel: StudentAttendanceViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[StudentAttendanceViewModel::class.java]
        (MyApp.diComponent as AppComponentImpl).injectStudentAttendance(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Read once so that the caption and the fetched day cannot differ.
        val day = today()
        addCaption(DateFormatter.formatDate(day))
        // Only the in punch is shown, as "Name (Class Section)  In time".
        liveData { StudentDailyBioAttendanceFetch(viewModel, ForDateModel(day)).invoke(this) }
            .observe(viewLifecycleOwner) { resource ->
                show(resource) { response ->
                    response.dataColl.map {
                        "${it.name} (${it.className} ${it.sectionName})  In ${StaffAttendanceDayFragment.punch(it.inTime)}"
                    }
                }
            }
    }
}
