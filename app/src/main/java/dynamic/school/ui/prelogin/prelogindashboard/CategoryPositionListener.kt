package dynamic.school.ui.prelogin.prelogindashboard

/** The tap on one entry of a category's grid: hands the entry's title on to [onCategoryClick]. */
class CategoryPositionListener(
    private val onCategoryClick: (Int) -> Unit
) : (Int) -> Unit {
    override fun invoke(title: Int) {
        onCategoryClick(title)
    }
}
