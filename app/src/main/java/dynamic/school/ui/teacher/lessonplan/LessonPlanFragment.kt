/*
 * Edits and saves the lesson plan of one class subject. Picking a class resets the subject and
 * clears the plan, then loads that class's subjects; picking a subject loads its plan into
 * lessons, the list shared with the lesson adapter. Save sends the shown lessons plus the named
 * new ones from the form, then clears the form and reloads. classId and subjectId hold 0 while
 * nothing is chosen, and each loading step stops there.
 */
package dynamic.school.ui.teacher.lessonplan

import android.content.Context
import android.content.ContextWrapper
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.lifecycle.ViewModelProvider
import dynamic.school.MyApp
import dynamic.school.base.BaseFragment
import dynamic.school.data.model.teachermodel.lessonplan.LessonPlanByClassSubjectResponse.LessonItem
import dynamic.school.data.model.teachermodel.lessonplan.LessonPlanByClassSubjectResponse.LessonItem.TopicItem
import dynamic.school.data.model.teachermodel.lessonplan.LessonPlanParam
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.databinding.FragmentLessonPlanBinding
import dynamic.school.databinding.LessonUpdateDialogBinding
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.teacher.attendance.attendancesummary.classwise.DispatchingClickListener
import dynamic.school.ui.teacher.lessonplan.addlesson.AddLessonAdapter
import dynamic.school.ui.teacher.lessonplan.addlesson.LessonItemAdapter
import dynamic.school.ui.teacher.lessonplan.createlessonplan.DismissClickListener
import dynamic.school.utils.ClassSectionSpinnerHelper
import dynamic.school.utils.ListUtils
import dynamic.school.utils.RecyclerViewUtils
import kotlin.jvm.internal.Ref

/**
 * The lesson plan of a class subject, opened by each lesson-plan entry of the teacher's home: the lessons open to
 * their topics, a topic is removed or given a date, new lessons are added with their topics, and Save keeps the plan.
 */
class LessonPlanFragment : BaseFragment() {
    lateinit var binding: FragmentLessonPlanBinding
    lateinit var viewModel: LessonPlanViewModel

    /** Where the screen's date pickers show. */
    val hostFragmentManager: FragmentManager get() = childFragmentManager

    /** The topic whose date the update dialog sets. */
    var updatingTopic: TopicItem? = null
    private var classId = 0
    private var subjectId = 0
    /**
     * Backs LessonItemAdapter directly; showPlan changes it in place and then notifies the
     * adapter.
     */
    private val lessons = ArrayList<LessonItem>()
    /**
     * A box for the new-lesson adapter, filled before the add button's listener receives the box.
     */
    private val newLessons = Ref.ObjectRef<AddLessonAdapter>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[LessonPlanViewModel::class.java]
        MyApp.diComponent.injectLessonPlan(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentLessonPlanBinding.inflate(inflater, container, false)
        RecyclerViewUtils.setup(binding.rvLessons)
        binding.rvLessons.adapter = LessonItemAdapter(lessons, this)
        RecyclerViewUtils.setup(binding.lessonForm.rvNewLessons)
        newLessons.element = AddLessonAdapter(this)
        binding.lessonForm.rvNewLessons.adapter = newLessons.element
        binding.lessonForm.addLessonButton.setOnClickListener(DispatchingClickListener(newLessons, binding.lessonForm))
        // A spinner may tell the same choice twice: only a new one reloads.
        ClassSectionSpinnerHelper.setUp(binding.spinnerClass, viewModel.dbDao.getClassSectionList(), false) { c, _ ->
            if (c != classId) {
                classId = c
                loadSubjects()
            }
        }
        binding.btnSave.setOnClickListener { save() }
        return binding.root
    }

    private fun loadSubjects() {
        // A new class clears the chosen subject and the shown plan before its subjects arrive, so
        // no old plan stays under the new class.
        subjectId = 0
        showPlan(emptyList())
        if (classId == 0) return
        viewModel.subjects(classId).observe(viewLifecycleOwner) { resource ->
            val subjects = resource.data.orEmpty().distinctBy { it.subjectId }
            ListUtils.setSubjects(binding.spinnerSubject, subjects) { picked ->
                if (picked != subjectId) {
                    subjectId = picked
                    loadPlan()
                }
            }
        }
    }

    private fun loadPlan() {
        if (subjectId == 0) return showPlan(emptyList())
        viewModel.lessonPlan(classId, subjectId).observe(viewLifecycleOwner) { resource ->
            if (resource.status == Resource.Status.ERROR) showToast(resource.exception?.message ?: "Could not load the lesson plan")
            showPlan(resource.data?.lessonColl.orEmpty())
        }
    }

    private fun showPlan(plan: List<LessonItem>) {
        lessons.clear()
        lessons.addAll(plan)
        binding.rvLessons.adapter?.notifyDataSetChanged()
        // The empty text shows only once a subject is chosen, so a screen with nothing selected is
        // not called empty.
        binding.tvEmpty.visibility = if (subjectId != 0 && plan.isEmpty()) View.VISIBLE else View.GONE
    }

    /** Keeps the plan: its lessons as shown (topics removed, dates set) and the named new lessons with their topics. */
    fun save() {
        if (subjectId == 0) return showToast("Select the class and subject")
        // New lessons with a blank name are dropped, even if they have topics.
        val added = newLessons.element.items.filter { it.name.isNotBlank() }.map { input ->
            val topics = input.topics.lines().filter { it.isNotBlank() }
            LessonItem(0, input.name.trim(), topics.map { TopicItem(0, it.trim(), mutableListOf(), input.date?.ifBlank { null }) }.toMutableList())
        }
        // lessons + added builds a new list, so the shown lessons are left unchanged.
        viewModel.save(LessonPlanParam(classId, subjectId, lessons + added)).observe(viewLifecycleOwner) { resource ->
            if (resource.status == Resource.Status.ERROR) return@observe showToast(resource.exception?.message ?: "Could not save")
            showToast(resource.data?.msg ?: "Lesson plan saved")
            // Past the error check, the form is emptied, its add button is shown again, and the
            // plan is reloaded from the server.
            newLessons.element.items.clear()
            newLessons.element.notifyDataSetChanged()
            binding.lessonForm.addLessonButton.visibility = View.VISIBLE
            loadPlan()
        }
    }

    /** The update dialog's Save: the topic takes the picked date and the plan is saved. */
    fun saveTopicDate(dialog: LessonUpdateDialogBinding) {
        val date = dialog.tvDate.text.toString()
        if (date.isEmpty()) return showToast("Select the date")
        // With no topic set, the date is not stored, but the dialog still closes and the plan is
        // still saved.
        updatingTopic?.planDate = date
        DismissClickListener.onClick(dialog.root)
        // The whole plan is saved, not only this topic.
        save()
    }

    companion object {
        /** The lesson plan on screen in the activity of [context]. */
        fun shownIn(context: Context): LessonPlanFragment {
            var activity = context
            // Unwraps ContextWrapper layers until it reaches the activity; a context chain without
            // a FragmentActivity fails with a cast error.
            while (activity !is FragmentActivity) activity = (activity as ContextWrapper).baseContext
            val host = activity.supportFragmentManager.findFragmentById(R.id.fragment)!!
            // Precondition: the host with id fragment exists and this lesson plan is its current
            // screen; otherwise the call throws.
            return host.childFragmentManager.primaryNavigationFragment as LessonPlanFragment
        }
    }
}
