/*
 * Shows the dashboard's head counts and how many students and staff are present today, one line
 * per fetch. Every fetch result goes through put, which writes its line into a fixed slot and then
 * shows every slot filled so far. The lines therefore keep their order whatever order the results
 * arrive in.
 */
package dynamic.school.ui.admin.dashboard

import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import dynamic.school.MyApp
import dynamic.school.data.model.ForDateModel
import dynamic.school.data.model.adminmodel.EmpDailyBioAttParam
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.di.AppComponentImpl
import dynamic.school.ui.admin.ReportFragment

/** The admin dashboard: the school's head counts and how many students and staff are present today (each counted once, whatever their punches). */
class AdminDashboardFragment : ReportFragment() {
    private lateinit var viewModel: DashboardViewModel
    /**
     * One slot per line, in display order; null means not loaded yet or not available.
     */
    private val lines = arrayOfNulls<String>(4)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[DashboardViewModel::class.java]
        val component = MyApp.diComponent as AppComponentImpl
        viewModel.apiService = component.apiServiceProvider.get()
        // Both fields are set by hand from the component's providers, not by an inject method.
        viewModel.dbDao = component.dbDaoProvider.get()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val day = today()
        liveData { AdminDashboardFetch(viewModel).invoke(this) }.observe(viewLifecycleOwner) { resource ->
            put(resource, 0) { "Students: ${it.totalStudent}\nEmployees: ${it.totalEmployee}" }
        }
        // Rows are deduplicated by student id, so rows with ids 5, 5 and 7 count as 2 present.
        liveData { StdDailyBioAttendanceFetch(viewModel, ForDateModel(day)).invoke(this) }.observe(viewLifecycleOwner) { resource ->
            put(resource, 1) { "Students present today: ${it.dataColl.distinctBy { row -> row.studentId }.size}" }
        }
        // Staff are likewise counted once per employee id.
        liveData { EmpDailyBioAttendanceFetch(viewModel, EmpDailyBioAttParam(day)).invoke(this) }.observe(viewLifecycleOwner) { resource ->
            put(resource, 2) { "Staff present today: ${it.dataColl.distinctBy { row -> row.employeeId }.size}" }
        }
    }

    /** Puts a loaded count in its place (a failed one's message instead) and shows all loaded so far. */
    private fun <T> put(resource: Resource<T>, index: Int, line: (T) -> String) {
        lines[index] = when (resource.status) {
            // A success with no data leaves the slot null, so its line is dropped.
            Resource.Status.SUCCESS -> resource.data?.let(line)
            Resource.Status.ERROR -> resource.exception?.message
            Resource.Status.LOADING -> return
        }
        // If the student attendance arrives before the head counts, only slot 1 shows; once slot 0
        // fills, both show with the head counts first.
        show(Resource.success(lines.filterNotNull())) { it }
    }
}
