/*
 * Binds the fragment's notification list to item_notification rows and styles unread rows
 * differently. The download button gets the row's resolved document URLs. Tapping an unread row
 * asks the fragment to mark it read at the row's current position. Assigning notifications redraws
 * the whole list.
 */
package dynamic.school.ui.student.notifications

import android.graphics.Typeface
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.base.AppConfig
import dynamic.school.base.BindingInflater
import dynamic.school.data.model.commonmodel.notification.NotificationModel
import dynamic.school.databinding.ItemNotificationBinding
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.admin.studentlist.all.ClickActionListener
import kotlin.jvm.internal.Ref

/**
 * One row per notification; an unread one is bold and marked "New". Download hands the
 * notification's documents (ContentPath, comma separated) to the fragment (ClickActionListener type 22).
 */
class NotificationsAdapter(private val fragment: NotificationsFragment) :
    RecyclerView.Adapter<NotificationsAdapter.ViewHolder>() {
    var notifications: List<NotificationModel> = emptyList()
        set(value) {
            field = value
            notifyDataSetChanged()
        }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(BindingInflater.inflate(parent, R.layout.item_notification, parent, false) as ItemNotificationBinding)

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val notification = notifications[position]
        holder.binding.apply {
            tvHeading.text = notification.heading
            tvHeading.setTypeface(null, if (notification.isRead) Typeface.NORMAL else Typeface.BOLD)
            tvNew.visibility = if (notification.isRead) View.GONE else View.VISIBLE
            tvContent.text = notification.content
            // Shows the sender, then the date part of logDateAD (everything before its first 'T',
            // or all of it if there is none), then the time.
            tvDate.text = "${notification.sendBy}  ${notification.logDateAD.substringBefore('T')} ${notification.atTime}"
            val documents = Ref.ObjectRef<ArrayList<String>>()
            // Blank entries are dropped and relative paths get AppConfig.webUrl in front; an entry
            // containing "://" is kept as it is. Example: "docs/a.pdf,," gives one URL, webUrl +
            // "docs/a.pdf".
            documents.element = notification.contentPath.split(',').filter { it.isNotBlank() }
                .mapTo(ArrayList()) { if (it.contains("://")) it else AppConfig.webUrl + it }
            // With no document the button is hidden, though its listener is still set.
            btnDownload.visibility = if (documents.element.isEmpty()) View.GONE else View.VISIBLE
            btnDownload.setOnClickListener(ClickActionListener(fragment, documents))
            // The position is read when the row is tapped, not when it is bound, so it follows
            // later changes to the list.
            root.setOnClickListener { if (!notification.isRead) fragment.markRead(notification, holder.bindingAdapterPosition) }
        }
    }

    override fun getItemCount() = notifications.size

    class ViewHolder(val binding: ItemNotificationBinding) : RecyclerView.ViewHolder(binding.root)
}
