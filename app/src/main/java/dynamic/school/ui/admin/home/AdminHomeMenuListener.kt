package dynamic.school.ui.admin.home

/** A tapped menu card of the admin home: opens the screen its title (a string resource id) leads to. */
class AdminHomeMenuListener(private val fragment: AdminHomeFragment) : (Int) -> Unit {
    override fun invoke(stringId: Int) {
        fragment.navigateByStringId(stringId)
    }
}
