/*
 * Handles taps on the option menu that AddAttendanceFragment fills with labels, acting as a
 * (String) -> Unit so OptionMenuAdapter can call it directly. Four labels move to the summary or
 * absentee screens, "Add Attendance" hides the menu panel, and any other string does nothing.
 * Labels are matched by exact text, so they must stay the same as those listed in the fragment.
 */
package dynamic.school.ui.teacher.attendance.addattendance

import android.view.View
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import dynamic.school.databinding.AddAttendanceFragmentBinding
import dynamic.school.re.zisHetPip2.R

class AttendanceOptionHandler(
    private val binding: AddAttendanceFragmentBinding,
    private val fragment: AddAttendanceFragment
) : (String) -> Unit {
    override fun invoke(option: String) {
        when (option) {
            "Student Wise Att. Summary" -> {
                fragment.findNavController().navigate(
                    R.id.action_addAttendanceFragment_to_studentWiseAttSummaryFragment,
                    null,
                    null
                )
            }
            "Class Wise Att. Summary" -> {
                // Both summary labels go to the same destination; the "Summary Type" argument
                // tells it which one to show.
                val bundle = bundleOf("Summary Type" to "Class Wise Att. Summary")
                fragment.findNavController().navigate(
                    R.id.action_addAttendanceFragment_to_classWiseAttSummaryFragment,
                    bundle,
                    null
                )
            }

            "Add Attendance" -> {
                // The panel and the fragment's flag are reset together so the next spinnerSave tap
                // shows the panel again.
                binding.llSummaryContainer.visibility = View.GONE
                fragment.isSummaryShown = false
            }
            "Subject Wise Att. Summary" -> {
                val bundle = bundleOf("Summary Type" to "Subject Wise Att. Summary")
                fragment.findNavController().navigate(
                    R.id.action_addAttendanceFragment_to_classWiseAttSummaryFragment,
                    bundle,
                    null
                )
            }
            "Absentee" -> {
                fragment.findNavController().navigate(
                    R.id.action_addAttendanceFragment_to_absenteeFragment,
                    null,
                    null
                )
            }
        }
    }
}
