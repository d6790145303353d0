/*
 * Builds a cold flow of slider images. It first emits the cached list as loading, then refreshes
 * the cache from the API and relays the cache flow. When the refresh works, each cached value is
 * wrapped as success. If the fetch or the cache rewrite throws, the failure is logged and the
 * cached values are relayed as errors carrying it, so collectors still get the stored images.
 */
package dynamic.school.ui.prelogin

import dynamic.school.data.model.commonmodel.general.SliderModel
import dynamic.school.data.remote.apiresponse.Resource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import timber.log.Timber

class SlidingImageFlow(private val repository: PreLoginDataSources) {
        operator fun invoke() = flow<Resource<List<SliderModel>>> {

                val apiService = repository.apiService
                val dbService = repository.dbDao

                val slidingImageFlow = dbService.getHomeSlider()

                // first() takes only the current cached value, so the loading resource carries
                // possibly stale data while the network call runs.
                emit(Resource.loading(slidingImageFlow.first()))
                emitAll(
                    try {

                        val apiResponse = apiService.getSliderList()

                        dbService.deleteHomeSlider()
                        dbService.addHomeSlider(apiResponse)

                        // The cache is queried again after the rewrite, so the relayed flow
                        // reflects the stored API response.
                        val homeSlider = dbService.getHomeSlider()
                        // Re-emits every cached value as a success resource
                        object : Flow<Resource<List<SliderModel>>> {
                            override suspend fun collect(collector: FlowCollector<Resource<List<SliderModel>>>) =
                                homeSlider.collect(SlidingImageSuccessCollector(collector))
                        }

                    } catch (e: Throwable) {
                        Timber.d("error is ${e.message}")
                        val homeSlider = dbService.getHomeSlider()
                        // Re-emits every cached value as an error resource carrying the failure
                        object : Flow<Resource<List<SliderModel>>> {
                            override suspend fun collect(collector: FlowCollector<Resource<List<SliderModel>>>) =
                                homeSlider.collect(SlidingImageErrorCollector(collector, e))
                        }
                    }
                )
            }
}
