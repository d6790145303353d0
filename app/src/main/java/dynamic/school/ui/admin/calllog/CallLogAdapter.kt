/*
 * Shows each string in items as a padded TextView row. Callers fill items directly and must notify
 * the adapter themselves, since nothing here does.
 */
package dynamic.school.ui.admin.calllog

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The call log's rows, one call each; a tap hands the row's text to [onItemClick]. */
class CallLogAdapter(private val onItemClick: (String) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    val items = ArrayList<String>()

    /**
     * The padding values are in pixels, not dp.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(16, 12, 16, 12) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val text = items[position]
        (holder.itemView as TextView).text = text
        // The text is captured at bind time, so a recycled row passes on its current text.
        holder.itemView.setOnClickListener { onItemClick(text) }
    }

    override fun getItemCount() = items.size
}
