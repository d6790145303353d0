/*
 * A generic RecyclerView adapter over a fixed list; each item is drawn in the platform's two-line
 * list row, and the list can only change by making a new adapter.
 */
package dynamic.school.ui.student.lms

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** One two-line row per item ([texts]); a row's tap goes to the listener [listenerFor] makes for its item. */
class TwoLineAdapter<T>(
    private val items: List<T>,
    private val texts: (T) -> Pair<String, String?>,
    private val listenerFor: (T) -> View.OnClickListener
) : RecyclerView.Adapter<TwoLineAdapter.ViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // texts supplies the first and second line; a null second line leaves text2 empty.
        val (first, second) = texts(items[position])
        holder.itemView.findViewById<TextView>(android.R.id.text1).text = first
        holder.itemView.findViewById<TextView>(android.R.id.text2).text = second
        // A fresh listener is made on every bind, so a recycled row never keeps the previous
        // item's listener.
        holder.itemView.setOnClickListener(listenerFor(items[position]))
    }

    override fun getItemCount() = items.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
