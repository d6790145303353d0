/*
 * Re-emits each gallery list from the DAO flow downstream as a Resource error, so cached rows
 * still reach the UI after a failed refresh.
 */
package dynamic.school.ui.prelogin

import dynamic.school.data.model.commonmodel.general.GalleryModel
import dynamic.school.data.remote.apiresponse.AppException
import dynamic.school.data.remote.apiresponse.Resource
import kotlinx.coroutines.flow.FlowCollector

class GalleryImagesErrorEmitter(
    private val collector: FlowCollector<Resource<List<GalleryModel>?>>,
    private val error: Throwable
) : FlowCollector<List<GalleryModel>?> {
    /**
     * A fresh AppException wrapping the same captured failure is built for every list the flow
     * delivers.
     */
    override suspend fun emit(value: List<GalleryModel>?) {
        collector.emit(
            Resource.error(data = value, exception = AppException(error))
        )
    }

}
