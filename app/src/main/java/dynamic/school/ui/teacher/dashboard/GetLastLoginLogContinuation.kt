package dynamic.school.ui.teacher.dashboard

import androidx.lifecycle.LiveDataScope
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper

class GetLastLoginLogContinuation(
    private val viewModel: TeacherDashboardViewModel
) : suspend (LiveDataScope<Resource<*>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Resource<*>>) {
        // A thrown request becomes an error Resource emitted to the same scope, and nothing
        // propagates to the caller.
        try {
            scope.emit(Resource.success(viewModel.apiService.getLastLoginLog()))
        } catch (e: Exception) {
            scope.emit(ResourceErrorMapper.mapError(e, Resource.Companion, null))
        }
    }
}
