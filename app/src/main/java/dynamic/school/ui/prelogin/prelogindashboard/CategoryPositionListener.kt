package dynamic.school.ui.prelogin.prelogindashboard

import dynamic.school.data.model.teachermodel.HomeNestedCardModel

/** The tap on one entry of a category's grid: hands the entry's title on to [onCategoryClick]. */
class CategoryPositionListener(
    private val onCategoryClick: (Int) -> Unit
) : (HomeNestedCardModel) -> Unit {
    override fun invoke(card: HomeNestedCardModel) {
        onCategoryClick(card.title)
    }
}
