/*
 * Lists the admin home's categories, each as a titled card with a colour bar and a grid of its
 * menu cards. As a ListAdapter it diffs submitted lists first by title, then by equality. Each
 * bind asks the view model for the category's cards and passes taps on them to the menu listener.
 */
package dynamic.school.ui.admin.home

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.base.BindingInflater
import dynamic.school.data.model.teachermodel.HomeCategoryCardModel
import dynamic.school.databinding.ItemTeacherHomeCategoryBinding
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.teacher.home.HomeEntryAdapter

/**
 * The admin home's list of category cards; each card holds a three-column grid of its menu cards
 * (from [viewModel]), and a tap on one hands the card's title to [onMenuClick].
 */
class AdminHomeAdapter(
    private val viewModel: AdminHomeViewModel,
    private val onMenuClick: AdminHomeMenuListener
) : ListAdapter<HomeCategoryCardModel, AdminHomeAdapter.CategoryViewHolder>(CategoryDiff) {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder =
        CategoryViewHolder(
            BindingInflater.inflate(parent, R.layout.item_teacher_home_category, parent, false)
                as ItemTeacherHomeCategoryBinding
        )

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val category = getItem(position)
        val binding = holder.binding
        // title and color are resource ids, resolved here to text and to a colour through the
        // row's context.
        binding.title.setText(category.title)
        binding.colorBar.setBackgroundColor(ContextCompat.getColor(binding.root.context, category.color))
        // A new grid adapter and a new layout manager are made on every bind, so a recycled card
        // never shows the previous category's entries.
        val grid = HomeEntryAdapter { onMenuClick(it) }
        grid.setEntries(viewModel.getCardsForCategory(category))
        binding.categoryRecycler.layoutManager = GridLayoutManager(binding.root.context, 3)
        binding.categoryRecycler.adapter = grid
    }

    class CategoryViewHolder(val binding: ItemTeacherHomeCategoryBinding) :
        RecyclerView.ViewHolder(binding.root)

    private object CategoryDiff : DiffUtil.ItemCallback<HomeCategoryCardModel>() {
        /**
         * The title is the identity: two categories with the same title count as one row, and
         * areContentsTheSame then decides whether it is rebound.
         */
        override fun areItemsTheSame(oldItem: HomeCategoryCardModel, newItem: HomeCategoryCardModel) =
            oldItem.title == newItem.title

        override fun areContentsTheSame(oldItem: HomeCategoryCardModel, newItem: HomeCategoryCardModel) =
            oldItem == newItem
    }
}
