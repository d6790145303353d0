package dynamic.school.ui.admin.dashboard

import androidx.lifecycle.LiveDataScope
import dynamic.school.data.model.ForDateModel
import dynamic.school.data.model.adminmodel.StudentDailyBioAttendanceResponse
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper

/**
 * Loads the daily biometric attendance of students for the given date and emits it as a
 * [Resource]; failures are emitted as an error resource.
 */
class StdDailyBioAttendanceFetch(
    private val viewModel: DashboardViewModel,
    private val dateModel: ForDateModel
) {

    suspend fun invoke(liveDataScope: LiveDataScope<Resource<StudentDailyBioAttendanceResponse>>) {
        try {
            // This is the same request as the student attendance screen, but here the result is
            // only emitted and not stored in the view model.
            val studentDailyBioAttendance = viewModel.apiService.getStudentDailyBioAttendance(dateModel)
            liveDataScope.emit(Resource.Companion.success(studentDailyBioAttendance))
        } catch (e: Exception) {
            liveDataScope.emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
        }
    }
}
