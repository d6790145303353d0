/*
 * Loads notices cache-first. It emits the stored notices as loading and fetches fresh ones from
 * the API. It then replaces the table with the filtered result and streams the table through the
 * success or error emitter, depending on whether the refresh threw.
 */
package dynamic.school.ui.prelogin

import dynamic.school.data.model.commonmodel.general.NoticeModel
import dynamic.school.data.remote.apiresponse.Resource
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first
import timber.log.Timber

class NoticeBoardLoader(private val repository: PreLoginRepository) {

    suspend operator fun invoke(collector: FlowCollector<Resource<List<NoticeModel>?>>) {
        collector.emit(Resource.loading(data = repository.dbDao.getNoticeBoard().first()))
        try {
            val newList = repository.apiService.getNoticeList()
            // The delete runs only after the fetch returns, so a failed fetch keeps the old
            // notices for the error path.
            repository.dbDao.deleteNoticeBoard()
            // Notices with inline base64 images are skipped; at most 40 are stored
            repository.dbDao.addNoticeBoard(newList.filter {
                // For example, 50 fetched notices with 5 embedding data:image sources leave 45, of
                // which the first 40 in list order are stored.
                !it.content.contains("src=\"data:image/")
            }.take(40))
        } catch (e: Throwable) {
            Timber.d("error is ${e.message}")
            repository.dbDao.getNoticeBoard()
                .collect(NoticeBoardErrorEmitter(collector, e))
            return
        }
        repository.dbDao.getNoticeBoard().collect(NoticeBoardSuccessEmitter(collector))
    }

}
