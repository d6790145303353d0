package dynamic.school.ui.admin.studentlist.all

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.prelogin.notice.NoticeAdapter

/** A row per item with its title and a line under it; a tapped row runs the listener made for its item. */
class TextRowAdapter<T>(
    private val items: List<T>,
    private val title: (T) -> String,
    private val line: (T) -> String,
    private val listener: (T) -> View.OnClickListener
) : RecyclerView.Adapter<NoticeAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        NoticeAdapter.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_notice, parent, false))

    override fun onBindViewHolder(holder: NoticeAdapter.ViewHolder, position: Int) {
        val item = items[position]
        holder.itemView.findViewById<TextView>(R.id.tvTitle).text = title(item)
        holder.itemView.findViewById<TextView>(R.id.tvDate).text = line(item)
        holder.itemView.setOnClickListener(listener(item))
    }

    override fun getItemCount() = items.size
}
