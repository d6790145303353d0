/*
 * A suspend block for a liveData builder: it asks the API, through the view model's repository,
 * whether tranId may be joined and emits one Resource, success with the answer or an error
 * wrapping the thrown exception with no fallback data.
 */
package dynamic.school.ui

import androidx.lifecycle.LiveDataScope
import dynamic.school.data.model.commonmodel.onlineclass.JoinIntervalResponse
import dynamic.school.data.remote.apiresponse.Resource
import kotlin.coroutines.Continuation

/**
 * Asks the server whether the running class tranId may be joined now.
 */
class JoinWithinIntervalCheck(
    private val tranId: Int,
    private val viewModel: MainViewModel,
    completion: Continuation<*>?
) : suspend (LiveDataScope<Resource<JoinIntervalResponse>>) -> Unit {

    override suspend fun invoke(scope: LiveDataScope<Resource<JoinIntervalResponse>>) {
        try {
            scope.emit(Resource.success(viewModel.repository.apiService.joinWithinInterval(tranId)))
        } catch (e: Exception) {
            scope.emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
        }
    }
}
