/*
 * Wraps a collector of Resource so that each plain value is forwarded as an error Resource holding
 * that value and the stored throwable inside an AppException.
 */
package dynamic.school.ui.prelogin

import dynamic.school.data.remote.apiresponse.AppException
import dynamic.school.data.remote.apiresponse.Resource
import kotlinx.coroutines.flow.FlowCollector

class AcademicProgramErrorCollector<T>(
    private val collector: FlowCollector<Resource<T>>,
    private val throwable: Throwable
) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(Resource.error(value, AppException(throwable)))
    }
}
