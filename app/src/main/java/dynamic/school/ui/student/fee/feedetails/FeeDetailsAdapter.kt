/*
 * Shows a fixed list of fee lines in two-line rows. The holder binds the heading and the two
 * formatted amounts and remembers the bound line. onBindViewHolder hands the holder itself to the
 * click listener.
 */
package dynamic.school.ui.student.fee.feedetails

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.data.model.studentmodel.FeeDetailsModel
import dynamic.school.ui.admin.studentlist.all.ClickActionListener
import dynamic.school.utils.formatWithOnlyTwoPlaces

/** Lists the fee lines, heading and amounts; a tapped line goes to [onClick] (ClickActionListener type 19). */
class FeeDetailsAdapter(
    private val items: List<FeeDetailsModel>,
    private val onClick: (Any?) -> Unit
) : RecyclerView.Adapter<FeeDetailsAdapter.ViewHolder>() {

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * Changes on every bind, since holders are reused for other lines.
         */
        private var item: FeeDetailsModel? = null

        fun bind(item: FeeDetailsModel) {
            this.item = item
            itemView.findViewById<TextView>(android.R.id.text1).text = item.feeHeading
            itemView.findViewById<TextView>(android.R.id.text2).text =
                "Amount: ${item.amount.formatWithOnlyTwoPlaces()}  Paid: ${item.paid.formatWithOnlyTwoPlaces()}"
        }

        /** The row's item. */
        fun boundItem(): Any? = item
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
        LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
    )

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.bind(items[position])
        // The listener receives the holder, not the fee line, and the holder's line changes
        // whenever it is rebound.
        holder.itemView.setOnClickListener(ClickActionListener(onClick, holder))
    }

    /**
     * The list is fixed at construction, so a new list needs a new adapter.
     */
    override fun getItemCount() = items.size
}
