/*
 * Keeps its own copy of an answer's attached files and removes one when it is tapped, calling
 * onRemove first.
 */
package dynamic.school.ui.student.onlineexam.questionnaire

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.data.model.AttachFileModel

/** The files attached to an answer; tapping one removes it (onRemove gets its position). */
class AnswerAttachmentAdapter(private val onRemove: (Int, Boolean) -> Unit) :
    RecyclerView.Adapter<AnswerAttachmentAdapter.ViewHolder>() {
    private val files = ArrayList<AttachFileModel>()

    fun updateFiles(list: ArrayList<AttachFileModel>) {
        files.clear()
        // Copies the elements, so later changes to the caller's list do not reach the rows until
        // the next update.
        files.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_1, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.itemView.findViewById<TextView>(android.R.id.text1).text = "${files[position].name}  (remove)"
        holder.itemView.setOnClickListener {
            // The position is read at tap time. NO_POSITION means the row is being removed or
            // rebound, so the tap is ignored.
            val at = holder.bindingAdapterPosition
            if (at == RecyclerView.NO_POSITION) return@setOnClickListener
            // Called before the local removal, while the index still fits the old list. Example:
            // with files a, b and c, a tap on b calls onRemove(1, true) and leaves a and c.
            onRemove(at, true)
            files.removeAt(at)
            notifyItemRemoved(at)
        }
    }

    override fun getItemCount() = files.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
}
