package dynamic.school.ui.student.fee.feedetails

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Lists the fee detail rows, one line each. */
class FeeDetailsAdapter(private val items: List<Any?>) : RecyclerView.Adapter<FeeDetailsAdapter.ViewHolder>() {

    class ViewHolder(private val textView: TextView) : RecyclerView.ViewHolder(textView) {
        private var item: Any? = null

        fun bind(item: Any?) {
            this.item = item
            textView.text = item?.toString()
        }

        /** The row's item. */
        fun f(): Any? = item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(TextView(parent.context))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) = holder.bind(items[position])

    override fun getItemCount() = items.size
}
