/*
 * Displays the homework summary screen. It inflates the data-bound layout, sets up the header
 * through RecyclerViewUtils with a divider, and shows a HomeworkSummaryAdapter in a vertical list.
 */
package dynamic.school.ui.teacher.homeworkandassignment.homeworksummary

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import dynamic.school.base.BaseFragment
import dynamic.school.databinding.FragmentHomeworkSummaryBinding
import dynamic.school.re.zisHetPip2.R
import dynamic.school.utils.RecyclerViewUtils

class HomeworkSummaryFragment : BaseFragment() {

    lateinit var binding: FragmentHomeworkSummaryBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_homework_summary, container, false)

        RecyclerViewUtils.setup(
            binding.header,
            showDivider = true
        )

        // Because onClick is empty, taps in the nested summary lists do nothing on this screen.
        HomeworkSummaryAdapter(onClick = {}).also {
            binding.recyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = it
            }
        }

        // The root of the data-bound layout is returned, so the header and list set up above are
        // what the screen shows.
        return binding.root
    }
}
