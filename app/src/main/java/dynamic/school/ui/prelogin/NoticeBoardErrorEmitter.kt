/*
 * Re-emits each notice list from the DAO flow downstream as a Resource error, so cached notices
 * still reach the UI after a failed refresh.
 */
package dynamic.school.ui.prelogin

import dynamic.school.data.model.commonmodel.general.NoticeModel
import dynamic.school.data.remote.apiresponse.AppException
import dynamic.school.data.remote.apiresponse.Resource
import kotlinx.coroutines.flow.FlowCollector

class NoticeBoardErrorEmitter(
    private val collector: FlowCollector<Resource<List<NoticeModel>?>>,
    private val error: Throwable
) : FlowCollector<List<NoticeModel>?> {
    /**
     * A fresh AppException wrapping the same captured failure is built for every list the flow
     * delivers.
     */
    override suspend fun emit(value: List<NoticeModel>?) {
        collector.emit(
            Resource.error(data = value, exception = AppException(error))
        )
    }

}
