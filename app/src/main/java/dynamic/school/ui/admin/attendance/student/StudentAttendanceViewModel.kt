package dynamic.school.ui.admin.attendance.student

import androidx.lifecycle.MutableLiveData
import dynamic.school.data.model.adminmodel.StudentDailyBioAttendanceResponse
import dynamic.school.ui.common.BaseViewModel

class StudentAttendanceViewModel : BaseViewModel() {
    /** The students' device attendance of the day last loaded. */
    val dailyAttendance = MutableLiveData<StudentDailyBioAttendanceResponse>()
}
