package dynamic.school.ui.teacher.marks.marksentry

import dynamic.school.data.model.teachermodel.ClassSectionReqModel

/**
 * Called when a class and section are picked in the spinner.
 * This function updates the fragment's class and section IDs, toggles the section selection flag,
 * clears the chips and, if a valid class is selected,
 * loads the corresponding list of subjects.
 */
class SectionSelectionListener(private val fragment: MarkEntryFragment) : (Int, Int) -> Unit{
    /**
     * Zero means nothing is picked for the class or the section.
     */
    override fun invoke(classIdValue: Int, sectionIdValue: Int) {
        // Update fragment IDs and selection state
        fragment.sectionId = sectionIdValue
        fragment.classId = classIdValue
        // If sectionIdValue is non-zero, assume a specific section is selected
        fragment.sectionSelected = sectionIdValue != 0

        // Clear any previously added subject chips
        val chipGroup = fragment.binding.chipGroup
        // Cleared even when no class is picked, so chips from a previous class do not stay.
        chipGroup.removeAllViews()

        // If a class is selected, fetch its subject list
        if (fragment.classId != 0) {
            // This request takes the IDs as strings, for example class 5 and section 0 become "5"
            // and "0".
            val classSectionModel = ClassSectionReqModel(fragment.classId.toString(), fragment.sectionId.toString())
            fragment.viewModel.fetchSubjectList(classSectionModel)
                .observe(fragment.viewLifecycleOwner, ChipSelectionObserver(fragment, chipGroup, chipType = 0))
        }
    }
}
