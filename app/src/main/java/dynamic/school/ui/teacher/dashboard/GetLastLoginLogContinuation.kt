/*
 * Fetches the last login log inside a LiveData builder scope and emits a success resource, or an
 * error resource if the call throws.
 */
package dynamic.school.ui.teacher.dashboard

import androidx.lifecycle.LiveDataScope
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper
import dynamic.school.ui.teacher.home.TeacherHomeViewModel

class GetLastLoginLogContinuation(
    private val viewModel: TeacherHomeViewModel
) : suspend (LiveDataScope<Resource<*>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Resource<*>>) {
        try {
            // The catch covers any Exception, so failures reach observers as an emitted value
            // rather than as a thrown error.
            scope.emit(Resource.success(viewModel.apiService.getLastLoginLog()))
        } catch (e: Exception) {
            scope.emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
        }
    }
}
