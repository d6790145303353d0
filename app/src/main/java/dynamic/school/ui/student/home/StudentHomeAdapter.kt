package dynamic.school.ui.student.home

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.base.BindingInflater
import dynamic.school.data.model.teachermodel.HomeCategoryCardModel
import dynamic.school.data.model.teachermodel.HomeNestedCardModel
import dynamic.school.databinding.ItemTeacherHomeCategoryBinding
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.teacher.home.HomeEntryAdapter

/**
 * The student home's menu: one card per category with a three-column grid of its entries. A tap
 * hands the entry's title to [onMenuClick]. Entries with a server menu id show only when the
 * permissions allow them; until the permissions are known, a home opened from cache shows every
 * entry (as it was shown before), a fresh one only the entries that need no permission.
 */
class StudentHomeAdapter(
    private val viewModel: StudentHomeViewModel,
    private val fromCache: Boolean,
    private val onMenuClick: (Int) -> Unit
) : RecyclerView.Adapter<StudentHomeAdapter.CategoryViewHolder>() {

    private var allowedMenuIds: Set<Int>? = null
    private val categories = ArrayList<Pair<HomeCategoryCardModel, List<HomeNestedCardModel>>>()

    init {
        showMenus()
    }

    /** Shows only the entries these menu ids allow; categories left empty are hidden. */
    fun setMenusAccordingToPermission(menuIds: List<Int>) {
        allowedMenuIds = menuIds.toSet()
        showMenus()
    }

    private fun isShown(card: HomeNestedCardModel): Boolean =
        card.id == 0 || allowedMenuIds?.contains(card.id) ?: fromCache

    private fun showMenus() {
        categories.clear()
        for (category in viewModel.menuCategories) {
            val cards = viewModel.getMenuCards(category).filter { isShown(it) }
            if (cards.isNotEmpty()) categories.add(category to cards)
        }
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CategoryViewHolder =
        CategoryViewHolder(
            BindingInflater.inflate(parent, R.layout.item_teacher_home_category, parent, false)
                as ItemTeacherHomeCategoryBinding
        )

    override fun onBindViewHolder(holder: CategoryViewHolder, position: Int) {
        val (category, cards) = categories[position]
        holder.binding.apply {
            title.setText(category.title)
            colorBar.setBackgroundColor(ContextCompat.getColor(root.context, category.color))
            categoryRecycler.layoutManager = GridLayoutManager(root.context, 3)
            categoryRecycler.adapter = HomeEntryAdapter { onMenuClick(it) }.apply { setEntries(cards) }
        }
    }

    override fun getItemCount(): Int = categories.size

    class CategoryViewHolder(val binding: ItemTeacherHomeCategoryBinding) : RecyclerView.ViewHolder(binding.root)
}
