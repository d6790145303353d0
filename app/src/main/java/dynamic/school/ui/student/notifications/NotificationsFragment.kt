package dynamic.school.ui.student.notifications

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Environment
import androidx.fragment.app.Fragment

class NotificationsFragment : Fragment() {
    /** Hands each URL to the system's download manager, saved under Downloads by its file name. */
    fun downloadDocument(urls: ArrayList<String>?) {
        val manager = requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        urls?.forEach { url ->
            val uri = Uri.parse(url)
            val request = DownloadManager.Request(uri)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.lastPathSegment ?: "document")
            manager.enqueue(request)
        }
    }
}
