/*
 * Loads the student analysis and, once it succeeds, loads the hostel and transport counts, then
 * shows both as one list of "name: total" lines. The second load starts inside the first observer,
 * so it runs only after a successful student fetch and can put the student lines it already holds
 * before the new ones.
 */
package dynamic.school.ui.admin.analysis

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import dynamic.school.MyApp
import dynamic.school.data.model.adminmodel.StudentAnalysisModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.di.AppComponentImpl
import dynamic.school.ui.admin.ReportFragment

/** The student analysis: the students counted by group, then those in hostels and on transport. */
class StudentAnalysisFragment : ReportFragment() {
    private lateinit var viewModel: StudentAnalysisViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[StudentAnalysisViewModel::class.java]
        (MyApp.diComponent as AppComponentImpl).injectAnalysis(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.fetchStudentAnalysis().observe(viewLifecycleOwner) { students ->
            show(students) { it.map(::line) }
            // Loading and error states stop here: they are shown, but the hostel and transport
            // fetch is not started.
            if (students.status != Resource.Status.SUCCESS) return@observe
            liveData { HostelTransportAnalysisContinuation(viewModel).invoke(this) }.observe(viewLifecycleOwner) { hostel ->
                @Suppress("UNCHECKED_CAST")
                show(hostel) { students.data.orEmpty().map(::line) + (it as List<StudentAnalysisModel>).map(::line) }
            }
        }
    }

    /**
     * A model named Grade 5 with total 42 gives "Grade 5: 42".
     */
    private fun line(model: StudentAnalysisModel) = "${model.name}: ${model.total}"
}
