/*
 * Builds a cache-then-network stream of academic programs. It first emits the cached rows as
 * loading. It then tries to refresh the cache from the API and hands over to the DAO's flow,
 * through AcademicProgramSuccessFlow on success or AcademicProgramErrorFlow with the caught
 * throwable on failure.
 */
package dynamic.school.ui.prelogin

import dynamic.school.data.model.commonmodel.general.AcademicProgramModel
import dynamic.school.data.remote.apiresponse.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import timber.log.Timber

class AcademicProgramFlow(private val dataSources: PreLoginDataSources) :
    suspend (FlowCollector<Resource<List<AcademicProgramModel>>>) -> Unit {

    override suspend fun invoke(collector: FlowCollector<Resource<List<AcademicProgramModel>>>) {

        // Emit the cached programs while the network request runs
        collector.emit(
            Resource.loading(
                dataSources.dbDao.getAcademicProgram().first()
            )
        )

        // If getAcademicProgramList throws, delete is never reached, so the old cache stays and is
        // what the error flow reads.
        val flow = try {
            val programs = dataSources.apiService.getAcademicProgramList()
            // Clears the old rows before inserting so that programs no longer returned by the API
            // do not linger.
            dataSources.dbDao.deleteAcademicProgram()
            dataSources.dbDao.addAcademicProgram(programs)

            AcademicProgramSuccessFlow(dataSources.dbDao.getAcademicProgram())
        } catch (throwable: Throwable) {
            Timber.d("error is ${throwable.message}")

            AcademicProgramErrorFlow(dataSources.dbDao.getAcademicProgram(), throwable)
        }

        // Collection continues for as long as the chosen flow keeps emitting.
        collector.emitAll(flow)
    }

}
