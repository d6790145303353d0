/*
 * Forwards each value to the wrapped collector as a success resource after a successful refresh.
 */
package dynamic.school.ui.prelogin

import dynamic.school.data.remote.apiresponse.Resource
import kotlinx.coroutines.flow.FlowCollector

class SlidingImageSuccessCollector<T>(private val collector: FlowCollector<Resource<T>>) : FlowCollector<T>{
        override suspend fun emit(value: T) = collector.emit(Resource.success(value))
}
