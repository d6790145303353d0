/*
 * Re-emits each gallery list from the DAO flow downstream as a Resource success; a null list is
 * passed on as is.
 */
package dynamic.school.ui.prelogin

import dynamic.school.data.model.commonmodel.general.GalleryModel
import dynamic.school.data.remote.apiresponse.Resource
import kotlinx.coroutines.flow.FlowCollector

class GalleryImagesSuccessEmitter(private val collector: FlowCollector<Resource<List<GalleryModel>?>>) :
    FlowCollector<List<GalleryModel>?> {
    override suspend fun emit(value: List<GalleryModel>?) {
        collector.emit(
            Resource.success(data = value)
        )
    }

}
