/*
 * Sends the GetObtainMarkParam fixed at construction to the view model's obtain-mark endpoint and
 * emits the returned list into the LiveData scope as a success Resource.
 */
package dynamic.school.ui.teacher.resultsummary

import androidx.lifecycle.LiveDataScope

import dynamic.school.data.model.teachermodel.GetObtainMarkParam
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper

class ObtainMarkCoroutine(private val viewModel: ResultSummaryViewModel, private val param: GetObtainMarkParam) {
    suspend operator fun invoke(liveDataScope: LiveDataScope<Resource<List<GetObtainMarkModel?>>>) {
        try {

            val apiCall = viewModel.apiService.getObtainMark(
                param
            )
            liveDataScope.emit(
                Resource.success(
                    apiCall
                )
            )
        } catch (e: Exception) {
            // Failures in the request become one error emission, with null passed as the mapper's
            // third argument.
            liveDataScope.emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
        }
    }

}
