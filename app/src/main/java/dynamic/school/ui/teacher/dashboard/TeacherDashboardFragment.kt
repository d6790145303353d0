package dynamic.school.ui.teacher.dashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.MyApp
import dynamic.school.base.BaseFragment
import dynamic.school.data.model.DateRangeModel
import dynamic.school.data.model.adminmodel.LastLoginLogResponse
import dynamic.school.data.model.teachermodel.ClassSubjectIdModel
import dynamic.school.data.model.teachermodel.lessonplan.LessonPlanByClassSubjectResponse
import dynamic.school.data.model.teachermodel.homework.HomeworkOrAssignmentListModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.databinding.FragmentTeacherDashboardBinding
import dynamic.school.di.AppComponentImpl
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.teacher.home.TeacherHomeViewModel
import dynamic.school.utils.DateFormatter
import timber.log.Timber
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

/**
 * The teacher dashboard: the greeting with today's quote, the last logins, the birthdays of
 * teachers and students and the homework of the past week by class. Each part is loaded by its
 * helper of this package and shown by its handler.
 */
class TeacherDashboardFragment : BaseFragment() {
    lateinit var binding: FragmentTeacherDashboardBinding
    lateinit var viewModel: TeacherHomeViewModel
    private val homeworkAdapter = HomeworkRowAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[TeacherHomeViewModel::class.java]
        val component = MyApp.diComponent as AppComponentImpl
        viewModel.apiService = component.apiServiceProvider.get()
        viewModel.dbDao = component.dbDaoProvider.get()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_teacher_dashboard, container, false)
        binding.rvClassFilter.layoutManager = LinearLayoutManager(requireContext(), RecyclerView.HORIZONTAL, false)
        binding.rvHomework.layoutManager = LinearLayoutManager(requireContext())
        binding.rvHomework.adapter = homeworkAdapter

        val viewModel = viewModel
        show(liveData<Resource<Any>> { TodayQuotesCoroutine(viewModel).load(this) }, TodayQuotesHandler(this))
        show(liveData(block = GetLastLoginLogContinuation(viewModel))) { log: LastLoginLogResponse ->
            // The handler shows the previous login (second entry), so it needs two entries.
            if ((log.dataColl?.size ?: 0) >= 2) LastLoginLogHandler(this)(log)
        }
        show(liveData<Resource<Any>> {
            val subject = viewModel.dbDao.getSubjectList()?.subjectList?.firstOrNull() ?: return@liveData
            LessonPlanByClassSubjectCoroutine(viewModel, ClassSubjectIdModel(subject.classId.toString(), subject.subjectId.toString())).load(this)
        }) { plan: LessonPlanByClassSubjectResponse ->
            binding.tvLessonPlan.text = plan.lessonColl.joinToString("\n", "Lesson plan\n") { "${it.lessonName}: ${it.topicColl.size} topics" }
        }
        binding.tvLessonPlan.setOnClickListener { findNavController().navigate(R.id.listOfLessons) }
        show(liveData(block = GetBirthDayListContinuation(viewModel)), BirthdayPagerHandler(this))
        show(liveData(block = GetHomeWorkListContinuation(viewModel, pastWeek())), HomeworkListHandler(this))
        return binding.root
    }

    /** Hands the data of each successful Resource of [data] to [handler]; failures are logged. */
    private fun <T> show(data: LiveData<out Resource<*>>, handler: (T) -> Unit) {
        data.observe(viewLifecycleOwner) { resource ->
            when (resource.status) {
                Resource.Status.SUCCESS -> {
                    @Suppress("UNCHECKED_CAST")
                    (resource.data as T?)?.let(handler)
                }
                Resource.Status.ERROR -> Timber.e("dashboard part not loaded: ${resource.exception?.message}")
                Resource.Status.LOADING -> {}
            }
        }
    }

    /** The seven days up to today. */
    private fun pastWeek(): DateRangeModel {
        val format = SimpleDateFormat("yyyy-MM-dd", Locale.ENGLISH)
        val today = Calendar.getInstance()
        val from = (today.clone() as Calendar).apply { add(Calendar.DAY_OF_MONTH, -6) }
        return DateRangeModel(format.format(from.time), format.format(today.time))
    }

    /** The homework rows: subject, class and section, given and due dates. */
    private class HomeworkRowAdapter : RecyclerView.Adapter<HomeworkRowAdapter.RowViewHolder>() {
        val rows = ArrayList<HomeworkOrAssignmentListModel.DataColl>()

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowViewHolder =
            RowViewHolder(
                LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
            )

        override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
            val row = rows[position]
            holder.title.text = "${row.subjectName.orEmpty()} - ${row.className} ${row.sectionName.orEmpty()}".trim()
            holder.detail.text =
                "Given: ${DateFormatter.formatDate(row.asignDateTimeAD)}  Due: ${DateFormatter.formatDate(row.deadlineDateAD)}"
        }

        override fun getItemCount(): Int = rows.size

        class RowViewHolder(view: View) : RecyclerView.ViewHolder(view) {
            val title: TextView = view.findViewById(android.R.id.text1)
            val detail: TextView = view.findViewById(android.R.id.text2)
        }
    }

    companion object {
        /** Shows [list] as the dashboard's homework rows, in place of those shown before. */
        fun updateHomeworkList(
            fragment: TeacherDashboardFragment,
            list: ArrayList<HomeworkOrAssignmentListModel.DataColl>
        ) {
            fragment.homeworkAdapter.rows.clear()
            fragment.homeworkAdapter.rows.addAll(list)
            fragment.homeworkAdapter.notifyDataSetChanged()
        }
    }
}
