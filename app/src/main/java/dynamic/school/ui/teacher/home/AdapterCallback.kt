package dynamic.school.ui.teacher.home

/** Opens the screen of a tapped home entry, given the entry's title (a string resource id). */
class AdapterCallback(private val fragment: TeacherHomeFragment) : (Int) -> Unit {
    override fun invoke(menuId: Int) {
        TeacherHomeFragment.navigateByMenuId(fragment, menuId)
    }
}
