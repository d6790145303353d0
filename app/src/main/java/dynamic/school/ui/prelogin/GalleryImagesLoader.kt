/*
 * Loads gallery images cache-first. It emits the stored rows as loading, then replaces the table
 * from the API. It then streams the table through either the success or the error emitter,
 * depending on whether the refresh threw.
 */
package dynamic.school.ui.prelogin

import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.data.model.commonmodel.general.GalleryModel
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import timber.log.Timber

class GalleryImagesLoader(private val repository: PreLoginRepository) {
    suspend operator fun invoke(collector: FlowCollector<Resource<List<GalleryModel>?>>) {
        collector.emit(Resource.loading(data = repository.dbDao.getGalleryImages().first()))
        try {
            val newList = repository.apiService.getGalleryList()
            // Rows are deleted only after the API call returns, so a failed fetch leaves the old
            // cache for the error path.
            repository.dbDao.delteGalleryImages()
            repository.dbDao.addGalleryImages(newList)
        } catch (e: Throwable) {
            Timber.d("error is ${e.message}")
            repository.dbDao.getGalleryImages()
                .collect(GalleryImagesErrorEmitter(collector, e))
            // The return keeps the success collection below from running after the error path has
            // been taken.
            return
        }
        repository.dbDao.getGalleryImages().collect(GalleryImagesSuccessEmitter(collector))
    }

}
