/*
 * Binds the entries of one home category to grid cells, each showing the entry's icon and title
 * resources. setEntries replaces the whole list and redraws it. On each bind, the cell gets a
 * DispatchingClickListener built from the click callback and that cell's entry. HomeCardAdapter
 * creates one of these adapters for each category card it binds.
 */
package dynamic.school.ui.teacher.home

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.data.model.teachermodel.HomeNestedCardModel
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.teacher.attendance.attendancesummary.classwise.DispatchingClickListener

/** The grid of a home category card: one icon and title per entry; a tap hands the entry's title on. */
class HomeEntryAdapter(
    private val onItemClick: (Int) -> Unit
) : RecyclerView.Adapter<HomeEntryAdapter.CardViewHolder>() {

    /**
     * This list is changed only through setEntries.
     */
    private val cards = ArrayList<HomeNestedCardModel>()

    /** Shows these entries in place of the ones shown before. */
    fun setEntries(list: List<HomeNestedCardModel>) {
        cards.clear()
        cards.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder =
        CardViewHolder(
            LayoutInflater.from(parent.context).inflate(R.layout.item_home_nested_card, parent, false)
        )

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val card = cards[position]
        // Both icon and title are resource ids, which is why setImageResource and setText(Int) are
        // used.
        holder.icon.setImageResource(card.icon)
        holder.title.setText(card.title)
        // A new listener is set on every bind, so a recycled cell always carries the entry it now
        // shows.
        holder.itemView.setOnClickListener(DispatchingClickListener(onItemClick, card))
    }

    override fun getItemCount(): Int = cards.size

    class CardViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The views are looked up once per holder rather than on every bind.
         */
        val icon: ImageView = view.findViewById(R.id.ivIcon)
        val title: TextView = view.findViewById(R.id.tvTitle)
    }
}
