/*
 * Sends the stored attendance parameter to the view model's ApiService for daily bio attendance
 * and emits the response into the caller's LiveData scope as a single success or error resource.
 */
package dynamic.school.ui.admin.attendance.staff

import androidx.lifecycle.LiveDataScope
import dynamic.school.data.model.adminmodel.EmpDailyBioAttParam
import dynamic.school.data.model.adminmodel.EmployeeDailyAttendanceResponse
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper

class EmpDailyBioAttendanceContinuation(
    private val viewModel: StaffAttendanceViewModel,
    private val attendanceParam: EmpDailyBioAttParam
) {
    suspend fun invoke(scope: LiveDataScope<Resource<EmployeeDailyAttendanceResponse>>) {
        try {
            // The parameter is fixed at construction, so every invoke repeats the same request.
            scope.emit(Resource.success(viewModel.apiService.getEmpDailyBioAttendance(attendanceParam)))
        } catch (e: Exception) {
            scope.emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
        }
    }
}
