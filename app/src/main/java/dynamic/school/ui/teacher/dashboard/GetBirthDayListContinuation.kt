package dynamic.school.ui.teacher.dashboard

import androidx.lifecycle.LiveDataScope
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper

class GetBirthDayListContinuation(
    private val viewModel: TeacherDashboardViewModel
) : suspend (LiveDataScope<Resource<*>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Resource<*>>) {
        // Failures are emitted as a mapped error Resource instead of propagating out of the
        // LiveData block.
        try {
            scope.emit(Resource.success(viewModel.apiService.getBirthDayList()))
        } catch (e: Exception) {
            scope.emit(ResourceErrorMapper.mapError(e, Resource.Companion, null))
        }
    }
}
