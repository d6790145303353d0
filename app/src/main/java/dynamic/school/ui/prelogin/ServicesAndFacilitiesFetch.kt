/*
 * Serves the services and facilities list cache-first, in the same steps as the school
 * introduction: the stored list goes out as loading, the API list is written over it, then the
 * database flow follows as success or, on failure, as error. The caller supplies the collector.
 */
package dynamic.school.ui.prelogin

import dynamic.school.data.model.commonmodel.general.ServiceAndFacilitiesModel
import dynamic.school.data.remote.apiresponse.AppException
import dynamic.school.data.remote.apiresponse.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import timber.log.Timber

class ServicesAndFacilitiesFetch(private val dependencies: PreLoginDataSources) {
    // Emits the cached list as loading, refreshes it from the API, then follows the database
    suspend operator fun invoke(
        collector: FlowCollector<Resource<List<ServiceAndFacilitiesModel>>>
    ) {
        val dao = dependencies.dbDao
        val services = dependencies.apiService
        val data = dao.getServicesAndFacilities().first()
        collector.emit(Resource.loading(data))

        collector.emitAll(
            try {
                val result = services.getServiceAndFacilities()

                // Deleting before adding replaces the stored list outright rather than merging it
                // with the fetched one.
                dao.deleteServicesAndFacilities()
                dao.addServicesAndFacilities(result)

                dao.getServicesAndFacilities().map {
                    Resource.success(it)
                }
            } catch (exception: Throwable) {
                Timber.d("error is ${exception.message}")
                // The error flow still carries the stored rows, which may be an empty list if the
                // delete ran before the failure.
                dao.getServicesAndFacilities().map {
                    Resource.error(
                        it,
                        AppException(exception)
                    )
                }
            }
        )
    }
}
