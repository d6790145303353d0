package dynamic.school.ui.prelogin

import dynamic.school.data.remote.apiresponse.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** The cached values of [source], each passed on as an error Resource carrying [throwable]. */
class AcademicProgramErrorFlow<T>(private val source: Flow<T>, private val throwable: Throwable) :
    Flow<Resource<T>> {
    override suspend fun collect(collector: FlowCollector<Resource<T>>) =
        source.collect(AcademicProgramErrorCollector(collector, throwable))
}
