/*
 * Serves the school introduction cache-first: the stored value goes out as loading, the API copy
 * replaces it, and the collector then follows the database flow. The DAO and API service come from
 * PreLoginDataSources, and the caller supplies the collector.
 */
package dynamic.school.ui.prelogin

import dynamic.school.data.model.commonmodel.general.SchoolIntroductionModel
import dynamic.school.data.remote.apiresponse.AppException
import dynamic.school.data.remote.apiresponse.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import timber.log.Timber

class SchoolIntroductionFetch(private val dependencies: PreLoginDataSources) {
    // Emits the cached value as loading, refreshes it from the API, then follows the database
    suspend operator fun invoke(
        collector: FlowCollector<Resource<SchoolIntroductionModel>>
    ) {
        val dao = dependencies.dbDao
        val services = dependencies.apiService
        // first() reads a single snapshot, so loading is emitted before the network call starts.
        val data = dao.getSchoolIntroduction().first()
        collector.emit(Resource.loading(data))

        collector.emitAll(
            try {
                val result = services.getSchoolIntroduction()
                dao.deleteSchoolIntroduction()
                dao.addSchoolIntroduction(result)

                dao.getSchoolIntroduction().map {
                    Resource.success(it)
                }
            } catch (exception: Throwable) {
                // On any failure the collector still follows the database, with each value wrapped
                // as an error.
                Timber.d("error is ${exception.message}")
                dao.getSchoolIntroduction().map {
                    Resource.error(
                        it,
                        AppException(exception)
                    )
                }
            }
        )
    }
}
