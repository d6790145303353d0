/*
 * Opens an AlertDialog on the fragment's context with the founder's name as title, the message as
 * text and one Close button.
 */
package dynamic.school.ui.prelogin.preloginhome

import androidx.appcompat.app.AlertDialog
import dynamic.school.data.model.commonmodel.general.SchoolIntroductionModel

/** Shows a founder's whole message. */
class FounderMessageClickListener(private val fragment: PreLoginFragment) : (Any?) -> Unit {
    override fun invoke(item: Any?) {
        // Anything other than a FounderMSG, null included, throws ClassCastException here.
        item as SchoolIntroductionModel.FounderMSG
        AlertDialog.Builder(fragment.requireContext())
            .setTitle(item.name)
            .setMessage(item.message)
            .setPositiveButton("Close", null)
            .show()
    }
}
