package dynamic.school.ui.teacher.marks.marksentry

/** Brings the row whose mark field took focus into view (StudentMarksAdapter). */
class StudentRowFocusListener(private val fragment: MarkEntryFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        fragment.binding.rvStudents.scrollToPosition(position)
    }
}

/** The same for CasMarksAdapter. */
class CasRowFocusListener(private val fragment: MarkEntryFragment) : (Int) -> Unit {
    override fun invoke(position: Int) {
        fragment.binding.rvStudents.scrollToPosition(position)
    }
}
