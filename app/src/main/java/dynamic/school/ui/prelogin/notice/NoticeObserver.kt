package dynamic.school.ui.prelogin.notice

import androidx.lifecycle.Observer
import dynamic.school.data.model.commonmodel.general.NoticeModel
import dynamic.school.data.remote.apiresponse.Resource
import timber.log.Timber

/**
 * Puts the notices of a stream into the board's list: the cached rows while loading, then the
 * stored rows after the server's answer (on a failure the cached rows stay). Both streams of the
 * board are the same one, so only the board's observer (position 0) logs a failure.
 */
class NoticeObserver(private val fragment: NoticeBoardFragment, private val position: Int) :
    Observer<Resource<List<NoticeModel>?>> {
    override fun onChanged(value: Resource<List<NoticeModel>?>) {
        value.data?.let { notices ->
            fragment.adapter.items.clear()
            fragment.adapter.items.addAll(notices)
            fragment.adapter.notifyDataSetChanged()
        }
        if (value.status == Resource.Status.ERROR && position == 0) {
            Timber.e("err: ${value.exception?.message}")
        }
    }
}
