/*
 * Fetches the fee summary and emits it into the supplied LiveData scope as a success Resource, or
 * as an error Resource when the call throws.
 */
package dynamic.school.ui.student.studentprofile

import androidx.lifecycle.LiveDataScope
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper

class GetFeeSummaryCoroutine (
    private val viewModel:StudentProfileViewModel
) {
    suspend operator fun invoke(liveDataScope: LiveDataScope<Resource<*>>) {
        try {
            val resp = viewModel.apiService.getFeeSummary()
            liveDataScope.emit(
                Resource.success(
                    data = resp
                )
            )
        } catch (e: Exception) {
            // Through getFeeSummary, this error is logged and the summary LiveData gets no value.
            liveDataScope.emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
        }
    }
}
