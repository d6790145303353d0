package dynamic.school.ui.student.home

import android.content.DialogInterface

/** Dialog answers shared by the home screens. */
object StudentHomeActions {
    /** "Cancel": closes the dialog and nothing else. */
    @JvmField
    val cancelListener = DialogInterface.OnClickListener { dialog, _ -> dialog.dismiss() }
}
