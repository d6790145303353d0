/*
 * Fetches the homework list for the given date range inside a LiveData builder scope and emits the
 * outcome as a resource.
 */
package dynamic.school.ui.teacher.dashboard

import androidx.lifecycle.LiveDataScope
import dynamic.school.data.model.DateRangeModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper
import dynamic.school.ui.teacher.home.TeacherHomeViewModel

class GetHomeWorkListContinuation(
    private val viewModel: TeacherHomeViewModel,
    private val dateRange: DateRangeModel
) : suspend (LiveDataScope<Resource<*>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Resource<*>>) {
        try {
            // The date range goes to the API unchanged; any Exception from the call is mapped to
            // an error resource rather than propagating.
            scope.emit(Resource.success(viewModel.apiService.getHomeWorkList(dateRange)))
        } catch (e: Exception) {
            scope.emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
        }
    }
}
