package dynamic.school.ui.teacher.home

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.base.BindingInflater
import dynamic.school.data.model.teachermodel.HomeCategoryCardModel
import dynamic.school.databinding.ItemTeacherHomeCategoryBinding
import dynamic.school.re.zisHetPip2.R

/**
 * The teacher home's category cards: each card shows its title, its colour bar and a
 * three-column grid of its entries (from [model]); a tapped entry's title goes to [callback].
 */
class HomeCardAdapter(
    private val model: TeacherHomeViewModel,
    private val callback: AdapterCallback
) : RecyclerView.Adapter<HomeCardAdapter.CardViewHolder>() {

    private val categories = ArrayList<HomeCategoryCardModel>()

    /** Shows these category cards in place of the ones shown before. */
    fun setCategories(list: List<HomeCategoryCardModel>) {
        categories.clear()
        categories.addAll(list)
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CardViewHolder =
        CardViewHolder(
            BindingInflater.inflate(parent, R.layout.item_teacher_home_category, parent, false)
                as ItemTeacherHomeCategoryBinding
        )

    override fun onBindViewHolder(holder: CardViewHolder, position: Int) {
        val category = categories[position]
        val binding = holder.binding
        binding.title.setText(category.title)
        binding.colorBar.setBackgroundColor(ContextCompat.getColor(binding.root.context, category.color))
        val entries = HomeEntryAdapter(callback)
        entries.setEntries(model.getNestedCards(category))
        binding.categoryRecycler.layoutManager = GridLayoutManager(binding.root.context, 3)
        binding.categoryRecycler.adapter = entries
    }

    override fun getItemCount(): Int = categories.size

    class CardViewHolder(val binding: ItemTeacherHomeCategoryBinding) : RecyclerView.ViewHolder(binding.root)
}
