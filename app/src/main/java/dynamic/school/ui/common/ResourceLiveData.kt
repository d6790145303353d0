package dynamic.school.ui.common

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper
import kotlinx.coroutines.Dispatchers

/** A server call as LiveData: its answer as a success Resource, or its failure as an error Resource. */
fun <T> resourceLiveData(call: suspend () -> T): LiveData<Resource<T>> = liveData(Dispatchers.IO) {
    try {
        emit(Resource.success(call()))
    } catch (e: Exception) {
        emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
    }
}
