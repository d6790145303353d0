package dynamic.school.ui.admin.dashboard

import androidx.lifecycle.LiveDataScope
import dynamic.school.data.model.adminmodel.EmpDailyBioAttParam
import dynamic.school.data.model.adminmodel.EmployeeDailyAttendanceResponse
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper

/**
 * Loads the daily biometric attendance of employees and emits it as a [Resource];
 * failures are emitted as an error resource.
 */
class EmpDailyBioAttendanceFetch(
    private val viewModel: DashboardViewModel,
    private val param: EmpDailyBioAttParam
) {

    suspend fun invoke(liveDataScope: LiveDataScope<Resource<EmployeeDailyAttendanceResponse>>) {
        try {
            // param is sent as given, and any exception from the request becomes an error resource
            // instead of reaching the caller.
            val empDailyBioAttendance = viewModel.apiService.getEmpDailyBioAttendance(param)
            liveDataScope.emit(Resource.Companion.success(empDailyBioAttendance))
        } catch (e: Exception) {
            liveDataScope.emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
        }
    }
}
