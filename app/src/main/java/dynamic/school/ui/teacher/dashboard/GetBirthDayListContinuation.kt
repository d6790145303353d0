/*
 * Fetches the birthday list inside a LiveData builder scope and emits the outcome as a resource.
 */
package dynamic.school.ui.teacher.dashboard

import androidx.lifecycle.LiveDataScope
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper
import dynamic.school.ui.teacher.home.TeacherHomeViewModel

class GetBirthDayListContinuation(
    private val viewModel: TeacherHomeViewModel
) : suspend (LiveDataScope<Resource<*>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Resource<*>>) {
        try {
            // A thrown Exception skips the success emit, and the catch emits the error resource
            // built from it instead.
            scope.emit(Resource.success(viewModel.apiService.getBirthDayList()))
        } catch (e: Exception) {
            scope.emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
        }
    }
}
