/*
 * Forwards each value to the wrapped collector as an error resource, holding that value and e
 * wrapped in AppException.
 */
package dynamic.school.ui.prelogin

import dynamic.school.data.remote.apiresponse.AppException
import dynamic.school.data.remote.apiresponse.Resource
import kotlinx.coroutines.flow.FlowCollector

class WhoWeAreErrorCollector<T>(private val collector: FlowCollector<Resource<T>>, private val e: Throwable) : FlowCollector<T>{
        override suspend fun emit(value: T) = collector.emit(Resource.error(value, AppException(e)))
}
