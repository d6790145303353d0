/*
 * Posts one feedback entry through the view model's API service and emits the returned string as a
 * success Resource to a LiveData builder.
 */
package dynamic.school.ui.prelogin

import androidx.lifecycle.LiveDataScope
import dynamic.school.data.model.commonmodel.general.FeedbackPostModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper

class SendFeedbackCoroutine(

    private val viewModel: PreLoginViewModel,
    private val feedback: FeedbackPostModel
) {
    suspend operator fun invoke(emitter: LiveDataScope<Resource<String>>) {
        try {


            val response = viewModel.apiService.sendFeedback(feedback)
            emitter.emit(Resource.success(response))

        } catch (e: Exception) {
            // An exception from the call is emitted as an error Resource, not rethrown.
            emitter.emit(ResourceErrorMapper.toErrorResource(e, Resource, null))
        }
    }
}
