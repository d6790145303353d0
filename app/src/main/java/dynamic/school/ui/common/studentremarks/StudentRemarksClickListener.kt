package dynamic.school.ui.common.studentremarks

import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.NavHostFragment
import dynamic.school.ui.common.bottomsheets.addremarks.AddRemarksBottomSheet
import dynamic.school.ui.teacher.chat.chat.ChatFragment

/**
 * The remark screen's add action: opens the add-remarks sheet, which hands the filled-in remark
 * back to the screen (its target fragment) through submitRemark. On the chat screen, whose toolbar
 * is hidden, it is the header's back arrow.
 */
class StudentRemarksClickListener(private val fragment: Fragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        if (fragment is ChatFragment) {
            NavHostFragment.findNavController(fragment).navigateUp()
            return
        }
        val bottomSheet = AddRemarksBottomSheet()
        bottomSheet.setTargetFragment(fragment, 1)
        bottomSheet.show(fragment.parentFragmentManager, "remarks_frag")
    }
}
