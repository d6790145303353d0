/*
 * Each emission of the chosen LiveData is sorted, grouped by day and rebuilt into one string per
 * day, and that list replaces the rows. The arguments pick which view model is used, and that view
 * model is injected before its schedule is requested.
 */
package dynamic.school.ui.teacher.timetable

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import dynamic.school.MyApp
import dynamic.school.base.BaseFragment
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.databinding.FragmentRecyclerViewBinding
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.teacher.timetable.examtimetable.ExamTimetableViewModel
import dynamic.school.utils.ListUtils
import java.text.DateFormatSymbols
import java.util.Locale

/**
 * The class schedule (onlyShowType 3: the exam schedule) by day, a row per day with its periods in order; the
 * student (isForStudent) sees each period's teacher, the teacher each period's class.
 */
class TimeTableFragment : BaseFragment() {
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentRecyclerViewBinding = DataBindingUtil.inflate(inflater, R.layout.fragment_recycler_view, container, false)
        val forStudent = requireArguments().getBoolean("isForStudent")
        val schedule = if (requireArguments().getInt("onlyShowType") == 3) {
            ViewModelProvider(this)[ExamTimetableViewModel::class.java].also { MyApp.diComponent.injectExamTimetable(it) }.getExamSchedule()
        } else {
            ViewModelProvider(this)[TimetableViewModel::class.java].also { MyApp.diComponent.injectTimetable(it) }.getClassSchedule()
        }
        // An error shows a toast and then still falls through. Its data, or an empty list when
        // that is null, replaces the rows.
        schedule.observe(viewLifecycleOwner) { resource ->
            if (resource.status == Resource.Status.ERROR) showToast(resource.exception?.message ?: "Could not load the time table")
            // Sorting by dayId and then period, with groupBy keeping the order it meets, puts days
            // and their periods in ascending order. For example, (dayId 2, period 1), (1, 2), (1,
            // 1) group as day 1 with periods 1 and 2, then day 2 with period 1.
            val days = resource.data.orEmpty().sortedWith(compareBy({ it.dayId }, { it.period })).groupBy { it.dayId }
            // dayId indexes DateFormatSymbols.weekdays, where 1 is Sunday. A day with periods 1
            // and 2 becomes "Sunday\n1. 10:00 - 10:45 Mathematics (Ten A)\n2. …". Tapping a row
            // does nothing.
            ListUtils.setItems(binding.recyclerView, days.map { (day, periods) ->
                DateFormatSymbols(Locale.ENGLISH).weekdays[day] + periods.joinToString("") {
                    "\n${it.period}. ${it.startTime} - ${it.endTime} ${it.subjectName} (" +
                        (if (forStudent) it.teacherName else "${it.className} ${it.sectionName}") + ")"
                }
            }) {}
        }
        return binding.root
    }
}
