/*
 * Re-emits each notice list from the DAO flow downstream as a Resource success; a null list is
 * passed on as is.
 */
package dynamic.school.ui.prelogin

import dynamic.school.data.model.commonmodel.general.NoticeModel
import dynamic.school.data.remote.apiresponse.Resource
import kotlinx.coroutines.flow.FlowCollector

class NoticeBoardSuccessEmitter(private val collector: FlowCollector<Resource<List<NoticeModel>?>>) :
    FlowCollector<List<NoticeModel>?> {
    override suspend fun emit(value: List<NoticeModel>?) {
        collector.emit(
            Resource.success(data = value)
        )
    }

}
