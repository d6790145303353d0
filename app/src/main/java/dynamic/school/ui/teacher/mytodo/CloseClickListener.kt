package dynamic.school.ui.teacher.mytodo

import android.app.AlertDialog
import android.view.View
import dynamic.school.databinding.FragmentTeacherProfileBinding

/** Closes what it was given: the teacher profile's detail panel, or a dialog (the sound recorder's Cancel). */
class CloseClickListener private constructor(
    private val binding: FragmentTeacherProfileBinding?,
    private val dialog: AlertDialog?
) : View.OnClickListener {
    constructor(binding: FragmentTeacherProfileBinding) : this(binding, null)

    constructor(dialog: AlertDialog) : this(null, dialog)

    override fun onClick(v: View) {
        binding?.layoutDetail?.visibility = View.GONE
        dialog?.dismiss()
    }
}
