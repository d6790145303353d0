/*
 * Lists notices from items, which has no setter method. Whoever fills it must call
 * notifyDataSetChanged themselves. Each bind writes the headline, the publish time through
 * DateFormatter and the description, then wraps the notice with onClick in a ClickActionListener.
 */
package dynamic.school.ui.prelogin.notice

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.data.model.commonmodel.general.NoticeModel
import dynamic.school.data.model.commonmodel.notification.NotificationModel
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.admin.studentlist.all.ClickActionListener
import dynamic.school.utils.DateFormatter

/** Notice rows: headline, date and summary; a tap hands the notice, opened as a notification, to onClick. */
class NoticeAdapter(private val onClick: (NotificationModel) -> Unit) : RecyclerView.Adapter<NoticeAdapter.ViewHolder>() {
    @JvmField
    val items = ArrayList<NoticeModel>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_notice, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val notice = items[position]
        // The holder caches no views, so each bind looks them up again with findViewById.
        holder.itemView.findViewById<TextView>(R.id.tvTitle).text = notice.headLine
        holder.itemView.findViewById<TextView>(R.id.tvDate).text = DateFormatter.formatDate(notice.publishTime)
        holder.itemView.findViewById<TextView>(R.id.tvDescription).text = notice.description
        // onClick expects a NotificationModel while the row holds a NoticeModel. The listener
        // receives both and makes that conversion.
        holder.itemView.setOnClickListener(ClickActionListener(notice, onClick))
    }

    override fun getItemCount() = items.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
