package dynamic.school.ui.prelogin.notice

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import dynamic.school.data.model.commonmodel.notification.NotificationModel
import dynamic.school.re.zisHetPip2.R

/** A notice row tap (the notice as a notification, ClickActionListener type 12): opens it in the detail screen. */
class NoticeClickListener(private val fragment: NoticeBoardFragment) : (NotificationModel) -> Unit {
    override fun invoke(notice: NotificationModel) {
        fragment.findNavController().navigate(
            R.id.action_noticeBoardFragment_to_noticeDetailFragment,
            bundleOf(
                NoticeDetailFragment.ARG_TITLE to notice.heading,
                NoticeDetailFragment.ARG_CONTENT to notice.entityName,
                NoticeDetailFragment.ARG_IMAGE_PATH to notice.contentPath
            )
        )
    }
}
