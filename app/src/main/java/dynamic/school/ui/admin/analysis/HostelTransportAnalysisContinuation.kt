/*
 * Requests the hostel and transport analysis through the view model's ApiService and emits exactly
 * one resource, success or error, into the caller's LiveData scope.
 */
package dynamic.school.ui.admin.analysis

import androidx.lifecycle.LiveDataScope
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper

class HostelTransportAnalysisContinuation(private val viewModel: StudentAnalysisViewModel) {
    suspend fun invoke(scope: LiveDataScope<Resource<Any>>) {
        try {
            scope.emit(Resource.success(viewModel.apiService.getHostelTransportAnalysis()))
        } catch (e: Exception) {
            // Any exception from the request becomes an error resource rather than escaping the
            // coroutine.
            scope.emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
        }
    }
}
