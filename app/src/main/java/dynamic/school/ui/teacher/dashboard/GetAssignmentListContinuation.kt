/*
 * Fetches the assignment list for a date range inside a LiveData builder scope and emits the
 * outcome as a resource.
 */
package dynamic.school.ui.teacher.dashboard

import androidx.lifecycle.LiveDataScope
import dynamic.school.data.model.DateRangeModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper
import dynamic.school.ui.teacher.home.TeacherHomeViewModel

class GetAssignmentListContinuation(
    private val viewModel: TeacherHomeViewModel,
    private val dateRange: DateRangeModel
) : suspend (LiveDataScope<Resource<*>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Resource<*>>) {
        try {
            // On success the API result is wrapped as is; any Exception from the call is turned
            // into an error resource instead.
            scope.emit(Resource.success(viewModel.apiService.getAssignmentList(dateRange)))
        } catch (e: Exception) {
            scope.emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
        }
    }
}
