package dynamic.school.ui.prelogin.schoolinfo

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.re.zisHetPip2.R
import dynamic.school.utils.DatePickerHelper

/** One entry of a school-information page: a title, an HTML text and an image path (each optional). */
data class InfoRow(val title: String?, val text: String?, val imagePath: String?)

/** The entries of a school-information page (layout item_info_row). */
class InfoRowAdapter : RecyclerView.Adapter<InfoRowAdapter.ViewHolder>() {
    val items = ArrayList<InfoRow>()

    fun submit(rows: List<InfoRow>) {
        items.clear()
        items.addAll(rows)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_info_row, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = bind(holder.itemView, items[position])

    override fun getItemCount() = items.size

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view)

    companion object {
        /** Fills an item_info_row view; empty parts are hidden. Image paths are relative to the school's address. */
        fun bind(view: View, row: InfoRow) {
            view.findViewById<TextView>(R.id.tvTitle).apply {
                text = row.title
                isVisible = !row.title.isNullOrBlank()
            }
            view.findViewById<TextView>(R.id.tvText).apply {
                text = HtmlCompat.fromHtml(row.text ?: "", HtmlCompat.FROM_HTML_MODE_COMPACT).trim()
                isVisible = !row.text.isNullOrBlank()
            }
            val image = view.findViewById<ImageView>(R.id.ivImage)
            image.isVisible = !row.imagePath.isNullOrBlank()
            if (image.isVisible) {
                DatePickerHelper.loadImage(image, row.imagePath)
            }
        }
    }
}
