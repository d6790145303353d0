/*
 * Fetches one employee's monthly biometric attendance for a LiveData builder: invoke wraps the
 * captured values in a request model, calls the view model's apiService and emits a success
 * Resource, or a mapped error Resource if anything throws.
 */
package dynamic.school.ui.admin.attendance.staff

import androidx.lifecycle.LiveDataScope
import dynamic.school.data.model.adminmodel.EmpMonthlyAttendanceResponse
import dynamic.school.data.model.adminmodel.EmpMonthlyBioAttendanceReqModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper

/**
 * The request values are fixed at construction, so invoke needs only the scope.
 */
class EmpMonthlyBioAttendanceContinuation(
    private val viewModel: StaffAttendanceViewModel,
    private val empId: Int,
    private val month: Int,
    private val session: String,
    private val year: Int
) {
    suspend fun invoke(scope: LiveDataScope<Resource<EmpMonthlyAttendanceResponse>>) {
        try {
            // The request runs before any emit, so a failed call emits only the error Resource.
            scope.emit(
                Resource.success(
                    viewModel.apiService.getEmpMonthlyBioAttendance(
                        EmpMonthlyBioAttendanceReqModel(empId, month, session, year)
                    )
                )
            )
        } catch (e: Exception) {
            // Request and parsing failures are emitted as an error Resource rather than rethrown
            // to the caller.
            scope.emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
        }
    }
}
