package dynamic.school.ui.prelogin.notice

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import dynamic.school.data.model.commonmodel.general.NoticeModel
import dynamic.school.re.zisHetPip2.R

/** A notice row tap: opens the notice in the detail screen. */
class NoticeClickListener(private val fragment: NoticeBoardFragment) : (NoticeModel) -> Unit {
    override fun invoke(notice: NoticeModel) {
        fragment.findNavController().navigate(
            R.id.action_noticeBoardFragment_to_noticeDetailFragment,
            bundleOf(
                NoticeDetailFragment.ARG_TITLE to notice.headLine,
                NoticeDetailFragment.ARG_CONTENT to notice.content,
                NoticeDetailFragment.ARG_IMAGE_PATH to notice.imagePath
            )
        )
    }
}
