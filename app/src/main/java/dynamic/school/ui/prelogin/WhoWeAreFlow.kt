/*
 * Produces a cold flow for the who-we-are content. It emits the cached model as loading, fetches
 * fresh content, replaces the cache, and then relays the cache flow as success. If fetching or
 * storing throws, the failure is logged and the cache flow is relayed as errors instead, so each
 * collector still receives the stored content alongside the exception.
 */
package dynamic.school.ui.prelogin

import dynamic.school.data.model.commonmodel.general.GetWhoWeAreModel
import dynamic.school.data.remote.apiresponse.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class WhoWeAreFlow(private val repository: PreLoginDataSources) {
        operator fun invoke() = flow<Resource<GetWhoWeAreModel>> {

            val apiService = repository.apiService
            val dbService = repository.dbDao

            val whoWeAreFlow = dbService.getWhoWeAreData()

            // Collecting once with first() gives the cached model at the start, which may be
            // stale, before the network call begins.
            emit(Resource.loading(whoWeAreFlow.first()))
            emitAll(
                try {

                    val apiResponse = apiService.getWhoWeAre()

                    // Deleting before adding leaves only the latest response in the cache.
                    dbService.deleteWhoWeAreData()
                    dbService.addWhoWeAreData(apiResponse)

                    val whoWeAreData = dbService.getWhoWeAreData()
                    // Re-emits every cached value as a success resource
                    object : Flow<Resource<GetWhoWeAreModel>> {
                        override suspend fun collect(collector: FlowCollector<Resource<GetWhoWeAreModel>>) =
                            whoWeAreData.collect(WhoWeAreSuccessCollector(collector))
                    }

                } catch (e: Throwable) {
                    Timber.d("error is ${e.message}")
                    val whoWeAreData = dbService.getWhoWeAreData()
                    // Re-emits every cached value as an error resource carrying the failure
                    object : Flow<Resource<GetWhoWeAreModel>> {
                        override suspend fun collect(collector: FlowCollector<Resource<GetWhoWeAreModel>>) =
                            whoWeAreData.collect(WhoWeAreErrorCollector(collector, e))
                    }
                }
            )
        }
}
