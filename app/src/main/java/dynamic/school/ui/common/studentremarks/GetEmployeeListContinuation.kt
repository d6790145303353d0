/*
 * Fetches the admin employee list through the view model's apiService and emits the outcome into a
 * LiveData scope. A thrown exception is caught and mapped by ResourceErrorMapper instead of
 * propagating to the caller.
 */
package dynamic.school.ui.common.studentremarks

import androidx.lifecycle.LiveDataScope
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper

internal class GetEmployeeListContinuation(
    private val viewModel: RemarksViewModel
) {
    /**
     * Emits a single Resource: the raw response on success, or the mapped error.
     */
    suspend operator fun invoke(scope: LiveDataScope<Resource<Any?>>) {
        try {
            val apiResponse = viewModel.apiService.getAdminEmployeeList()
            scope.emit(Resource.success(apiResponse))
        } catch (exception: Exception) {
            scope.emit(ResourceErrorMapper.toErrorResource(exception, Resource.Companion, null))
        }
    }
}
