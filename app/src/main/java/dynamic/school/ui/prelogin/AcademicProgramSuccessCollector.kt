/*
 * Forwards each plain value to the wrapped collector as a success Resource, mirroring
 * AcademicProgramErrorCollector.
 */
package dynamic.school.ui.prelogin

import dynamic.school.data.remote.apiresponse.Resource
import kotlinx.coroutines.flow.FlowCollector

class AcademicProgramSuccessCollector<T>(private val collector: FlowCollector<Resource<T>>) :
    FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit(Resource.success(value))
    }
}
