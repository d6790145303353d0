/*
 * Shows one student's homework record in a bottom sheet. The record is read from the arguments,
 * and its parts become lines of one text block, with absent parts dropped. Empty attachments count
 * as none, and a null check status reads "not checked". With check status "Checked" and score "8",
 * the last line is "Check: Checked 8".
 */
package dynamic.school.ui.teacher.homeworkandassignment.homeworkdetails.homeworklist1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import dynamic.school.data.model.teachermodel.homework.HomeworkDetailsModel
import dynamic.school.re.zisHetPip2.R
import dynamic.school.utils.DateFormatter

/** A student's work ("click hw data"): its status, what was handed in and when, and its check. */
class HomeworkDetailsBottomSheet : BottomSheetDialogFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The argument is required; without it this line throws.
        val work = requireArguments().getParcelable<HomeworkDetailsModel>("click hw data")!!
        val view = inflater.inflate(R.layout.layout_homework_details_sheet, container, false)
        view.findViewById<TextView>(R.id.tvName).text = work.name
        view.findViewById<TextView>(R.id.tvDetails).text = listOfNotNull(
            "Status: ${work.submitStatus}",
            work.submitDateTime?.let { "Handed in: " + DateFormatter.formatDateTime(it) },
            work.answer,
            work.attachments?.ifEmpty { null }?.let { "Attachments: $it" },
            "Check: " + (work.checkStatus?.let { "$it ${work.score.orEmpty()}" } ?: "not checked")
        ).joinToString("\n")
        return view
    }
}
