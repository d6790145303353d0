/*
 * Binds each label in items to a TextView row, and a tap on the row reports that label. Callers
 * fill items and notify the adapter themselves.
 */
package dynamic.school.ui.common

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.re.zisHetPip2.R

/**
 * A list of option labels; tapping one passes its label to onClick.
 */
class OptionMenuAdapter(private val onClick: (String) -> Unit) :
    RecyclerView.Adapter<OptionMenuAdapter.ViewHolder>() {

    val items: MutableList<String> = ArrayList()

    class ViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    /**
     * The layout's root must be a TextView, or this cast throws.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_option_menu, parent, false) as TextView
        )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.textView.text = item
        // The label is captured at bind time, so a recycled row reports its current label.
        holder.textView.setOnClickListener { onClick(item) }
    }

    override fun getItemCount(): Int = items.size
}
