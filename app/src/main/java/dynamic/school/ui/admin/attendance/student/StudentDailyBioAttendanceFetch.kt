package dynamic.school.ui.admin.attendance.student

import androidx.lifecycle.LiveDataScope
import dynamic.school.data.model.ForDateModel
import dynamic.school.data.model.adminmodel.StudentDailyBioAttendanceResponse
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper

/**
 * Loads the daily biometric attendance of students for the given date, stores it in the
 * view model and emits it as a [Resource]; failures are emitted as an error resource.
 */
class StudentDailyBioAttendanceFetch(
    private val viewModel: StudentAttendanceViewModel,
    private val dateModel: ForDateModel
) {

    suspend fun invoke(liveDataScope: LiveDataScope<Resource<StudentDailyBioAttendanceResponse>>) {
        try {
            val studentDailyBioAttendance = viewModel.apiService.getStudentDailyBioAttendance(dateModel)
            // Stored before the success emit, so anything reacting to it already finds this
            // response in dailyAttendance; on failure the previous value stays.
            viewModel.dailyAttendance.value = studentDailyBioAttendance
            liveDataScope.emit(Resource.Companion.success(studentDailyBioAttendance))
        } catch (e: Exception) {
            liveDataScope.emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
        }
    }
}
