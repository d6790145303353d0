/*
 * Binds each string of the public feedbacks list to a plain text row. The list has no setter, so
 * callers who change it must notify the adapter themselves.
 */
package dynamic.school.ui.student.feedback

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** The student's feedbacks, one line each; a tap hands the feedback to [onItemClick]. */
class FeedbackAdapter(private val onItemClick: (String) -> Unit) :
    RecyclerView.Adapter<FeedbackAdapter.ViewHolder>() {
    val feedbacks = ArrayList<String>()

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.text.text = feedbacks[position]
        // The string is read again at tap time from the bound position.
        holder.text.setOnClickListener { onItemClick(feedbacks[position]) }
    }

    override fun getItemCount() = feedbacks.size
}
