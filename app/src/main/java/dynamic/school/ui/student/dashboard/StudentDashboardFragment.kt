package dynamic.school.ui.student.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.MyApp
import dynamic.school.base.BaseFragment
import dynamic.school.data.model.DateRangeModel
import dynamic.school.databinding.StudentDashboardBinding
import dynamic.school.di.AppComponentImpl
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.teacher.timetable.TimetableViewModel
import kotlinx.coroutines.Dispatchers
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The student dashboard: today's birthdays, the homework and assignments of the past week (the server
 * answers those of the student's class) and the canteen. The upcoming-class list stays hidden until
 * DashboardResourceObserver fills it with the day's upcoming classes (DayId 1 is Sunday, as Calendar counts).
 */
class StudentDashboardFragment : BaseFragment() {
    lateinit var binding: StudentDashboardBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_student_dashboard, container, false)
        listOf(binding.rvUpcomingClasses, binding.rvBirthdays, binding.rvHomework, binding.rvAssignments, binding.rvCanteen)
            .forEach { it.layoutManager = LinearLayoutManager(requireContext()) }
        val timetable = ViewModelProvider(this)[TimetableViewModel::class.java]
        MyApp.diComponent.injectTimetable(timetable)
        timetable.getClassSchedule().observe(
            viewLifecycleOwner,
            DashboardResourceObserver(UpcomingClassAdapter { }, this, Calendar.getInstance().get(Calendar.DAY_OF_WEEK))
        )
        binding.rvCanteen.adapter = CanteenAdapter { }
        val api = (MyApp.diComponent as AppComponentImpl).apiServiceProvider.get()
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val today = Calendar.getInstance()
        val pastWeek = DateRangeModel(
            format.format((today.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, -6) }.time),
            format.format(today.time)
        )
        // The adapter marks each birthday "Today": the server's list of the week is kept to today's.
        val monthDay = format.format(today.time).substring(5)
        show(binding.rvBirthdays) {
            api.getBirthDayList().let { list ->
                BirthdayListAdapter((list.studentColl + list.employeeColl).filter { it.dob?.substring(5, 10) == monthDay }) { }
            }
        }
        show(binding.rvHomework) { UnfinishedHomeworkAdapter(api.getHomeWorkList(pastWeek).flatMap { it.dataColl }) { } }
        show(binding.rvAssignments) { UnfinishedAssignmentAdapter(api.getAssignmentList(pastWeek).flatMap { it.dataColl }) { } }
        return binding.root
    }

    /** Loads a list in the background and shows it in [list]; a failed load is logged. */
    private fun show(list: RecyclerView, load: suspend () -> RecyclerView.Adapter<*>) {
        liveData(Dispatchers.IO) { emit(runCatching { load() }) }.observe(viewLifecycleOwner) { result ->
            result.onSuccess { list.adapter = it }.onFailure { Timber.e(it, "dashboard list not loaded") }
        }
    }
}
