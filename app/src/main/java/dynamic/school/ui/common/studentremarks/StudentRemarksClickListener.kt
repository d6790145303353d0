package dynamic.school.ui.common.studentremarks

import android.view.View
import dynamic.school.ui.common.bottomsheets.addremarks.AddRemarksBottomSheet

/**
 * The remark screen's add action: opens the add-remarks sheet, which hands the filled-in remark
 * back to the screen (its target fragment) through submitRemark.
 */
class StudentRemarksClickListener(private val fragment: StudentRemarksListFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val bottomSheet = AddRemarksBottomSheet()
        bottomSheet.setTargetFragment(fragment, 1)
        bottomSheet.show(fragment.parentFragmentManager, "remarks_frag")
    }
}
