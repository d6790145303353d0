/*
 * Fetches today's quotes through the view model's API service and emits them into a LiveData
 * builder scope as a success or error resource.
 */
package dynamic.school.ui.teacher.dashboard

import androidx.lifecycle.LiveDataScope
import dynamic.school.data.model.TodayQuotesResponse
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper
import dynamic.school.ui.teacher.home.TeacherHomeViewModel

class TodayQuotesCoroutine(
    private val viewModel: TeacherHomeViewModel,
) {
    suspend fun load(scope: LiveDataScope<Resource<Any>>) {
        try {
            // The explicit type only documents what the call returns; the value is widened to Any
            // when wrapped for the Resource<Any> scope.
            val res: TodayQuotesResponse = viewModel.apiService.teacherGetTodayQuotes()
            scope.emit(Resource.success(res))
        } catch (e: Exception) {
            scope.emit(ResourceErrorMapper.toErrorResource(e, Resource, null))
        }
    }
}
