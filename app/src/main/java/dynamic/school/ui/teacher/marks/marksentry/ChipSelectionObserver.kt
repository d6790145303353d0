/*
 * Observes a request for chip data and rebuilds the chip group only on success. An error shows a
 * snackbar and leaves the existing chips as they were. Any other status, such as loading, is
 * ignored.
 */
package dynamic.school.ui.teacher.marks.marksentry

import androidx.lifecycle.Observer
import com.google.android.material.chip.Chip
import com.google.android.material.chip.ChipGroup
import com.google.android.material.snackbar.Snackbar
import dynamic.school.data.model.commonmodel.CasTypeModel
import dynamic.school.data.model.teachermodel.SubjectModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.teacher.attendance.attendancesummary.classwise.DispatchingClickListener

/**
 * Fills the chip group: chipType 0 with the subjects (a tap picks the subject and loads the marks),
 * 1 with the CAS types (a tap picks the type and loads the students).
 */
class ChipSelectionObserver(
    private val fragment: MarkEntryFragment,
    private val chipGroup: ChipGroup,
    private val chipType: Int
) : Observer<Resource<Any?>> {

    override fun onChanged(value: Resource<Any?>) {
        if (value.status == Resource.Status.ERROR) {
            SnackbarHelper.showMessage(fragment, value.exception?.message ?: "Something went wrong", Snackbar.LENGTH_LONG)
            return
        }
        if (value.status != Resource.Status.SUCCESS) return
        chipGroup.removeAllViews()
        // With every chip checkable and single selection on, at most one subject or CAS type stays
        // checked.
        chipGroup.isSingleSelection = true
        // Data that is not a list yields no chips. Every item must be a SubjectModel when chipType
        // is 0 and a CasTypeModel for any other chipType, since `as` throws on any other type.
        for (item in (value.data as? List<*>).orEmpty()) {
            val chip = Chip(chipGroup.context)
            chip.isCheckable = true
            if (chipType == 0) {
                val subject = item as SubjectModel
                chip.text = subject.name
                chip.setOnClickListener(DispatchingClickListener(fragment, subject))
            } else {
                val casType = item as CasTypeModel
                chip.text = casType.name
                chip.setOnClickListener(DispatchingClickListener(fragment, casType))
            }
            chipGroup.addView(chip)
        }
    }
}
