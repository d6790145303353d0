package dynamic.school.utils

/** Told the id (as text) of the class or section picked in ClassSectionSpinnerHelper's spinners. */
interface OnClassSectionSelectedListener {
    fun onClassSelected(id: String)

    fun onSectionSelected(id: String)
}
