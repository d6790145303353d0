/*
 * Shows the edit and delete options for one homework or assignment in a bottom sheet, and reports
 * the chosen EditDelete value to the target fragment through HomeworkOptionListener. A tap on
 * either row closes the sheet first and then notifies the target. The cast is a safe one, so a
 * target that does not implement the listener gets no call.
 */
package dynamic.school.ui.common.bottomsheets

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dynamic.school.data.enums.EditDelete
import dynamic.school.re.zisHetPip2.R

/** The options of a listed homework or assignment (edit, delete), reported to the target fragment. */
class HomeworkTypeBottomSheet : BottomSheetDialogFragment() {

    /**
     * The target fragment implements this and receives EDIT or DELETE.
     */
    interface HomeworkOptionListener {
        fun onHomeworkOption(option: EditDelete)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val view = inflater.inflate(R.layout.layout_homework_options, container, false)
        view.findViewById<View>(R.id.tvEdit).setOnClickListener { choose(EditDelete.EDIT) }
        view.findViewById<View>(R.id.tvDelete).setOnClickListener { choose(EditDelete.DELETE) }
        return view
    }

    private fun choose(option: EditDelete) {
        dismiss()
        (targetFragment as? HomeworkOptionListener)?.onHomeworkOption(option)
    }
}
