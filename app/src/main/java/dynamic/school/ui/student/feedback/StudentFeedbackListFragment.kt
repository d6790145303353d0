/*
 * Inflates the complaint-list layout through data binding, and once the view exists it sets the
 * count label, gives the feedback list an adapter and attaches click handlers to the two action
 * buttons.
 */
package dynamic.school.ui.student.feedback

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import dynamic.school.databinding.FragmentMyComplaintListBinding
import dynamic.school.re.zisHetPip2.R

class StudentFeedbackListFragment : Fragment() {
    /**
     * Assigned only in onCreateView, so it must not be read before that call; onViewCreated
     * depends on the fragment framework calling it after onCreateView.
     */
    lateinit var binding: FragmentMyComplaintListBinding
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // attachToParent is false because the fragment framework adds the returned root to the
        // container itself.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_my_complaint_list, container, false)
        return binding.root
    }

    companion object {
        const val DEFAULT_INDEX = 0
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.apply {
            tvFeedbackCount.text = "12 Feedbacks"
            rvFeedback.adapter = FeedbackAdapter { }
           // The two buttons come from the included action-button layout, reached through the
           // binding's nested binding.
           layoutActionButtons.apply {
               btnPrimary.setOnClickListener { }
               btnSecondary.setOnClickListener { }

           }
        }
    }

}
