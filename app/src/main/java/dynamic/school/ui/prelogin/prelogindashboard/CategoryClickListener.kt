package dynamic.school.ui.prelogin.prelogindashboard

/** Opens the screen of a tapped dashboard entry, given the entry's title (a string resource id). */
class CategoryClickListener(private val fragment: PreLoginDashboardFragment) : (Int) -> Unit {
    override fun invoke(stringResId: Int) {
        PreLoginDashboardFragment.navigateToDestination(fragment, stringResId)
    }
}
