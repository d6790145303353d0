/*
 * Loads the student list through the analysis view model and shows each student as the name over
 * "class section" in a two-line list. Every emission replaces the adapter with a new one built
 * from the latest data. An error also shows a toast, and the list is then rebuilt from whatever
 * data came with it.
 */
package dynamic.school.ui.admin.studentlist.all

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import dynamic.school.MyApp
import dynamic.school.base.BaseFragment
import dynamic.school.data.model.adminmodel.AdminStudentListModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.databinding.FragmentRecyclerViewBinding
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.admin.analysis.StudentAnalysisViewModel
import dynamic.school.ui.student.lms.TwoLineAdapter

/** The school's students with their class and section; a tapped student's roll number is told. */
class StdList2Fragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentRecyclerViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_recycler_view, container, false)
        val viewModel = ViewModelProvider(this)[StudentAnalysisViewModel::class.java]
        MyApp.diComponent.injectAnalysis(viewModel)
        // The second argument is ignored; a tap shows something like "Name: Roll No 12".
        val onStudent = { student: AdminStudentListModel.StudentColl, _: Int -> showToast("${student.name}: Roll No ${student.rollNo}") }
        viewModel.fetchStudentList().observe(viewLifecycleOwner) { resource ->
            if (resource.status == Resource.Status.ERROR) showToast(resource.exception?.message ?: "Could not load the students")
            // Null data or a null collection gives an empty list, so the old rows are not kept.
            binding.recyclerView.adapter = TwoLineAdapter(resource.data?.studentColl.orEmpty(),
                { it.name to "${it.className} ${it.sectionName}" }) { ClickActionListener(onStudent, it) }
        }
        return binding.root
    }
}
