/*
 * Loads remarks either for the caller or for a given employee, and emits the result into a
 * LiveData scope. Each invoke emits exactly one Resource: success with the raw response, or an
 * error mapped from the caught exception.
 */
package dynamic.school.ui.common.studentremarks

import androidx.lifecycle.LiveDataScope
import dynamic.school.data.model.EmployeeIdModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper

internal class GetEmployeeRemarksContinuation(
    private val remarksType: String,
    private val viewModel: RemarksViewModel,
    private val employeeId: Int
) {
    suspend operator fun invoke(scope: LiveDataScope<Resource<Any?>>) {
        try {
            // Only the exact string "remarksMyOwn" fetches the caller's own remarks. Any other
            // value fetches by employeeId, which is otherwise unused.
            val apiResponse = if (remarksType == "remarksMyOwn") {
                viewModel.apiService.teacherGetMyRemarks()
            } else {
                // The employee id is wrapped in EmployeeIdModel and sent as the request argument.
                viewModel.apiService.adminGetTeacherRemarks(EmployeeIdModel(employeeId))
            }
            scope.emit(Resource.success(apiResponse))
        } catch (exception: Exception) {
            scope.emit(ResourceErrorMapper.toErrorResource(exception, Resource.Companion, null))
        }
    }
}
