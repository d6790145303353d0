/*
 * Lets a teacher choose a day, a class and section, and a subject, then lists the students with
 * that day's class test marks and sends typed marks back. Choices flow one way: a new class or
 * section clears the subject and reloads the subject list, a new subject reloads the marks, and
 * each reload empties the list first. The day sits in a shared Ref holder, so the date picker's
 * handler can change it and later loads and saves read the new value. onCreate must give viewModel
 * its apiService and dbDao before onCreateView reads the class section list from dbDao.
 */
package dynamic.school.ui.teacher.marks.classtest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import dynamic.school.MyApp
import dynamic.school.base.BaseFragment
import dynamic.school.data.model.teachermodel.ClassTestParam
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.databinding.FragmentTeacherClassTestBinding
import dynamic.school.di.AppComponentImpl
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.common.eventcalendar.EmptyClickListener
import dynamic.school.ui.common.studentremarks.StudentRemarksClickListener
import dynamic.school.ui.teacher.attendance.attendancesummary.classwise.DispatchingClickListener
import dynamic.school.utils.ClassSectionSpinnerHelper
import dynamic.school.utils.DateFormatter
import dynamic.school.utils.ListUtils
import dynamic.school.utils.RecyclerViewUtils
import kotlin.jvm.internal.Ref

class ClassTestFragment : BaseFragment() {


    lateinit var binding: FragmentTeacherClassTestBinding
    lateinit var viewModel: ClassTestViewModel

    /** The test's day ("yyyy-MM-dd"), shared with the date picker's handler. */
    lateinit var date: Ref.ObjectRef<String>
    /**
     * An id of 0 means nothing is chosen; loadSubjects and loadMarks stop early on 0.
     */
    private var classId = 0
    private var sectionId = 0
    private var subjectId = 0
    /**
     * Created once with the fragment, so it outlives each view; its students list is changed in
     * place and never replaced.
     */
    private val adapter = ClassTestAdapter()

    companion object {
        const val DEFAULT_INDEX = 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
        viewModel = ViewModelProvider(this)[ClassTestViewModel::class.java]
        viewModel.apiService = (MyApp.diComponent as AppComponentImpl).apiServiceProvider.get()
        viewModel.dbDao = (MyApp.diComponent as AppComponentImpl).dbDaoProvider.get()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_teacher_class_test, container,
            false
        )


        val toolbar: Toolbar? = activity?.findViewById(R.id.toolbar)


        val actionButtons = binding.actionButtons


        actionButtons.btnPrimary.setOnClickListener(
            StudentRemarksClickListener(
                this
            )
        )


        actionButtons.btnSecondary.setOnClickListener(
            EmptyClickListener.CLASS_TEST_CLICK
        )

        toolbar?.setTitle(getString(R.string.t_exam_classTest))


        //region set current date here
        //Default SET
        val selectedDate = Ref.ObjectRef<String>()
        selectedDate.element = DateFormatter.getDate(0)
        date = selectedDate

        // toDisplayDate is given a date-time text, so a midnight time is added to the bare day.
        val displayDate = DateFormatter.toDisplayDate("${selectedDate.element}T0:0:0")
        binding.tvDate.text = "Date:$displayDate"
        //endregion
        binding.viewDateSection.visibility = View.VISIBLE
        binding.viewContentSection.visibility = View.VISIBLE


        // The listener gets the same holder as date, so a day written through it is what loadMarks
        // and saveMarks send next.
        binding.tvDate.setOnClickListener(
            DispatchingClickListener(
                this, selectedDate
            )
        )

        actionButtons.btnPrimary.setText(R.string.save)
        RecyclerViewUtils.setup(binding.rvStudents)
        binding.rvStudents.adapter = adapter
        // A spinner may tell the same choice twice: only a new one reloads.
        ClassSectionSpinnerHelper.setUp(binding.spinnerClassSection, viewModel.dbDao.getClassSectionList(), true) { c, s ->
            if (c != classId || s != sectionId) {
                classId = c
                sectionId = s
                loadSubjects()
            }
        }

        return binding.root
    }

    private fun loadSubjects() {
        // The subject is cleared before loadMarks, so the list empties and stays empty until a
        // subject for the new class is picked.
        subjectId = 0
        loadMarks()
        // With no class chosen, the subject spinner keeps its old entries, but subjectId is
        // already 0, so no marks load.
        if (classId == 0) return
        viewModel.subjects(classId, sectionId).observe(viewLifecycleOwner) { resource ->
            val subjects = resource.data.orEmpty()
            ListUtils.setSubjects(binding.spinnerSubject, subjects) { picked ->
                if (picked != subjectId) {
                    subjectId = picked
                    loadMarks()
                }
            }
        }
    }

    /** Shows the students of the chosen class, section and subject with the marks kept for the test's day. */
    fun loadMarks() {
        // The list is emptied before the subject check, so rows from an earlier choice never stay
        // on screen under a new one.
        adapter.students.clear()
        adapter.notifyDataSetChanged()
        if (subjectId == 0) return
        viewModel.marks(ClassTestParam(date.element, classId, sectionId, subjectId)).observe(viewLifecycleOwner) { resource ->
            if (resource.status == Resource.Status.ERROR) showToast(resource.exception?.message ?: "Could not load the marks")
            adapter.students.clear()
            adapter.students.addAll(resource.data.orEmpty())
            adapter.notifyDataSetChanged()
        }
    }

    /** Sends the typed marks of the test's day, then shows the marks kept. */
    fun saveMarks() {
        // showToast returns Unit, so the toast and the early exit are one statement.
        if (subjectId == 0) return showToast("Select the class and subject")
        // The rows are copied, so a later loadMarks that clears adapter.students cannot empty the
        // list being sent.
        val param = ClassTestParam(date.element, classId, sectionId, subjectId, ArrayList(adapter.students))
        viewModel.save(param).observe(viewLifecycleOwner) { resource ->
            showToast(resource.data?.msg ?: resource.exception?.message ?: "Could not save the marks")
            // The list reloads only on success, so the kept marks replace the typed ones; on
            // failure the typed marks stay for another try.
            if (resource.status == Resource.Status.SUCCESS) loadMarks()
        }
    }

}
