/*
 * Lists the students' work on one homework or assignment. The view model is created and injected
 * in onCreate, so onCreateView can request the details for the homework id and type read from the
 * arguments. The result goes to DashboardResourceObserver together with this fragment, the id and
 * the type. The three student lists are public fields, so code outside the fragment can reach
 * them.
 */
package dynamic.school.ui.teacher.homeworkandassignment.homeworkdetails.homeworklist1

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import dynamic.school.MyApp
import dynamic.school.base.BaseFragment
import dynamic.school.data.model.teachermodel.homework.HomeworkDetailsModel
import dynamic.school.databinding.HomeworkDetailsBinding
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.student.dashboard.DashboardResourceObserver
import dynamic.school.ui.teacher.homeworkandassignment.HomeWorkViewModel

/**
 * The students' work on a homework or assignment that is handed in ("homework_id", "type_hw_or_assignment_201"):
 * the work's subject, class, dates and counts, its students by status (pending, in progress, completed), and Check,
 * which opens the check of one student after another.
 */
class HomeworkDetailsListFragment : BaseFragment() {
    lateinit var binding: HomeworkDetailsBinding
    lateinit var viewModel: HomeWorkViewModel
    @JvmField val pendingList = ArrayList<HomeworkDetailsModel>()
    @JvmField val inprogressList = ArrayList<HomeworkDetailsModel>()
    @JvmField val completedList = ArrayList<HomeworkDetailsModel>()
    /**
     * Read from the arguments on each use; a missing id reads as 0 and a missing type as "HomeWork
     * List".
     */
    private val homeworkId get() = requireArguments().getInt("homework_id")
    private val tabType get() = requireArguments().getString("type_hw_or_assignment_201", "HomeWork List")

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[HomeWorkViewModel::class.java]
        MyApp.diComponent.injectHomeworkAndAssignment(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = HomeworkDetailsBinding.inflate(inflater, container, false)
        // The same arguments bundle is passed on, so the check screen gets the same homework id
        // and type.
        binding.btnCheck.setOnClickListener { findNavController().navigate(R.id.checkHomeworkFragment, requireArguments()) }
        viewModel.getHomeworkDetails(tabType, homeworkId)
            .observe(viewLifecycleOwner, DashboardResourceObserver(this, homeworkId, tabType))
        return binding.root
    }
}
