/*
 * Wraps one network call for use inside a liveData builder. The request model given at
 * construction is sent through the view model's API service, and the outcome is emitted into the
 * caller's scope: the response as a success, or any thrown exception as an error resource.
 */
package dynamic.school.ui.admin.attendance.student

import androidx.lifecycle.LiveDataScope
import dynamic.school.data.model.adminmodel.StudentMonthlyBioAttendanceReqModel
import dynamic.school.data.model.adminmodel.StudentMonthlyBioAttendanceResponse
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper

/**
 * Loads the monthly biometric attendance of students and emits it as a [Resource];
 * failures are emitted as an error resource.
 */
class StudentMonthlyBioAttendanceFetch(
    private val viewModel: StudentAttendanceViewModel,
    private val dateModel: StudentMonthlyBioAttendanceReqModel
) {

    suspend fun invoke(liveDataScope: LiveDataScope<Resource<StudentMonthlyBioAttendanceResponse>>) {
        try {
            // Unlike the daily student fetch, nothing is stored in the view model here, so the
            // response reaches observers only through the emitted resource.
            val studentMonthlyBioAttendance = viewModel.apiService.getStudentMonthlyBioAttendance(dateModel)
            liveDataScope.emit(Resource.Companion.success(studentMonthlyBioAttendance))
        } catch (e: Exception) {
            // Any exception thrown by the call is caught, not only network failures, so the
            // caller's scope always receives exactly one emission.
            liveDataScope.emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
        }
    }
}
