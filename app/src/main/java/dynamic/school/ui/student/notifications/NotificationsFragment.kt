/*
 * Fetches the notifications once the view is made and hands them to a NotificationsAdapter, which
 * calls back into this fragment. markRead sends one read-status request per call. Its result goes
 * to a DashboardResourceObserver that gets the notification, this fragment and the row position.
 * downloadDocument queues each given URL as a separate system download.
 */
package dynamic.school.ui.student.notifications

import android.app.DownloadManager
import android.content.Context
import android.net.Uri
import android.os.Bundle
import android.os.Environment
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import dynamic.school.MyApp
import dynamic.school.base.BaseFragment
import dynamic.school.data.model.commonmodel.notification.NotificationModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.databinding.FragmentRecyclerViewBinding
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.student.dashboard.DashboardResourceObserver

/** The signed-in user's notifications from the server; tapping an unread one marks it read. */
class NotificationsFragment : BaseFragment() {
    /**
     * Public, and replaced with a new adapter each time the view is created.
     */
    lateinit var adapter: NotificationsAdapter
    private lateinit var viewModel: NotificationsViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentRecyclerViewBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_recycler_view, container, false)
        viewModel = ViewModelProvider(this)[NotificationsViewModel::class.java]
        // The view model is handed to the DI component before any request is built from it.
        MyApp.diComponent.injectNotifications(viewModel)
        adapter = NotificationsAdapter(this)
        binding.recyclerView.adapter = adapter
        viewModel.getNotifications().observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    // A null list counts as empty: it clears the rows and shows the toast.
                    adapter.notifications = resource.data.orEmpty()
                    if (adapter.notifications.isEmpty()) showToast("No notification")
                }
                Resource.Status.ERROR -> showToast(resource.exception?.message ?: "Notifications could not be loaded")
                Resource.Status.LOADING -> Unit
            }
        }
        return binding.root
    }

    /** Marks the notification read on the server; its row is redrawn once the server agrees. */
    fun markRead(notification: NotificationModel, position: Int) {
        viewModel.markAsRead(notification.tranId)
            .observe(viewLifecycleOwner, DashboardResourceObserver(notification, this, position))
    }

    /** Hands each URL to the system's download manager, saved under Downloads by its file name. */
    fun downloadDocument(urls: ArrayList<String>?) {
        val manager = requireContext().getSystemService(Context.DOWNLOAD_SERVICE) as DownloadManager
        // A null list queues nothing.
        urls?.forEach { url ->
            val uri = Uri.parse(url)
            val request = DownloadManager.Request(uri)
                .setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED)
                .setDestinationInExternalPublicDir(Environment.DIRECTORY_DOWNLOADS, uri.lastPathSegment ?: "document")
            manager.enqueue(request)
        }
    }
}
