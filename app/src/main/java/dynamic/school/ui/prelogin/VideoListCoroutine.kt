/*
 * Fetches the video list through the view model's API service and emits it to a LiveData builder
 * as a success Resource of VideoDetails.
 */
package dynamic.school.ui.prelogin

import androidx.lifecycle.LiveDataScope
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper

class VideoListCoroutine(
    private val viewModel: PreLoginViewModel
) {
    suspend operator fun invoke(emitter: LiveDataScope<Resource<VideoDetails>>) {
        try {
            val response = viewModel.apiService.getVideoList()
            emitter.emit(Resource.success(response))
        } catch (e: Exception) {
            // Failures go out through ResourceErrorMapper as an error Resource instead of being
            // rethrown.
            emitter.emit(ResourceErrorMapper.toErrorResource(e, Resource, null))
        }
    }
}
