package dynamic.school.ui.common.studentremarks

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.widget.ImageView
import dynamic.school.base.AppConfig
import dynamic.school.data.model.StdRemarksModel

/**
 * A tap on a remark row: opens the remark's attachment (image or PDF) from the school server in
 * a viewer. A remark without an attachment does nothing.
 */
class RemarkAttachmentOpener(private val fragment: StudentRemarksListFragment) :
    (StdRemarksModel, ImageView) -> Unit {
    override fun invoke(remark: StdRemarksModel, attachmentView: ImageView) {
        val filePath = remark.filePath ?: return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(AppConfig.webUrl + filePath))
        try {
            fragment.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            fragment.showToast("No app can open this attachment")
        }
    }
}
