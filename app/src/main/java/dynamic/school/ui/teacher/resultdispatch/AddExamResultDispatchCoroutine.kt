/*
 * Sends every dispatch parameter to the view model's API service in one call and emits success
 * with the response, or an error, into the given LiveData scope.
 */
package dynamic.school.ui.teacher.resultdispatch

import androidx.lifecycle.LiveDataScope
import dynamic.school.data.model.teachermodel.AddExamResultDispatchParam
import dynamic.school.data.remote.apiresponse.AppException
import dynamic.school.data.remote.apiresponse.Resource

class AddExamResultDispatchCoroutine(
    private val viewModel: ResultDispatchViewModel,
    private val params: List<AddExamResultDispatchParam>
) {
    suspend fun execute(dataState: LiveDataScope<Resource<Any?>>) {
        try {
            val result = viewModel.apiService.addExamResultDispatch(params)
            dataState.emit(Resource.success(result))
        } catch (e: AppException) {
            // Only AppException becomes an error resource; any other exception leaves execute
            // uncaught.
            dataState.emit(Resource.error(null, e))
        }
    }
}
