/*
 * Wraps one call to the view model's exam configuration endpoint so a liveData builder can run it,
 * emitting the returned list as a success Resource.
 */
package dynamic.school.ui.teacher.resultsummary

import androidx.lifecycle.LiveDataScope

import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper

class ExamConfigurationCoroutine(private val viewModel: ResultSummaryViewModel) {

    suspend operator fun invoke(liveDataScope: LiveDataScope<Resource<List<GetExamConfigurationModel?>>>) {
        try {

            val apiCall = viewModel.apiService.getExamConfiguration()
            liveDataScope.emit(
                Resource.success(
                    apiCall
                )
            )
        } catch (e: Exception) {
            // Any thrown Exception is mapped to a single error emission instead of escaping the
            // builder.
            liveDataScope.emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
        }
    }

}
