/*
 * The selection is kept in the ClassFilterItem objects themselves, so the caller's list reflects
 * it. Binding draws a selected item in bold and marks its view as selected.
 */
package dynamic.school.ui.teacher.hrm.monthlylog

import android.graphics.Typeface
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * A row of class names to filter by. A tap selects that class (only one at a time) and hands its
 * position to [onClick].
 */
class ClassFilterAdapter(
    private val items: List<ClassFilterItem>,
    private val onClick: (Int) -> Unit
) : RecyclerView.Adapter<ClassFilterAdapter.ItemViewHolder>() {

    /**
     * Rows are plain TextViews built in code, with no layout file.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ItemViewHolder =
        ItemViewHolder(TextView(parent.context).apply { setPadding(24, 16, 24, 16) })

    override fun onBindViewHolder(holder: ItemViewHolder, position: Int) {
        val item = items[position]
        holder.text.text = item.className
        holder.text.setTypeface(null, if (item.selected) Typeface.BOLD else Typeface.NORMAL)
        holder.text.isSelected = item.selected
        holder.text.setOnClickListener {
            val at = holder.bindingAdapterPosition
            if (at == RecyclerView.NO_POSITION) return@setOnClickListener
            // Clears every other item, so exactly one stays selected after a tap. All rows are
            // then rebound, because both the old and the new choice change.
            items.forEachIndexed { index, filter -> filter.selected = index == at }
            notifyDataSetChanged()
            onClick(at)
        }
    }

    override fun getItemCount(): Int = items.size

    class ItemViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
