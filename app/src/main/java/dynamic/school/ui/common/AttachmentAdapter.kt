/*
 * Shows a fixed list of paths, one row each, labelled with the file name; the list is given at
 * construction and is never changed here.
 */
package dynamic.school.ui.common

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.databinding.ItemAttachmentBinding
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.admin.studentlist.all.ClickActionListener

/** Lists attachment paths by their file names; a row opens its file. */
class AttachmentAdapter(private val paths: List<String>) : RecyclerView.Adapter<AttachmentAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemAttachmentBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_attachment, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        /**
         * Keeps the text after the last slash, so "docs/report.pdf" shows "report.pdf", and a path
         * with no slash shows in full.
         */
        holder.binding.tvAttachment.text = paths[position].substringAfterLast('/')
        /**
         * The listener gets the holder and the row's full path, not the shortened label.
         */
        holder.binding.root.setOnClickListener(ClickActionListener(holder, paths[position]))
    }

    override fun getItemCount() = paths.size
}
