/*
 * Checks a whole class's homework or assignment at once. load fetches every student's work, and
 * the set done holds the ids of ticked students. The list shows each student with a box bound to
 * that set. check sends one entry per student built from done and, on success, loads again so the
 * boxes show what the server now holds.
 */
package dynamic.school.ui.teacher.homeworkandassignment.homeworkdetails.classwisehwbulkcheck

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.MyApp
import dynamic.school.base.BaseFragment
import dynamic.school.data.enums.HomeWorkOrAssignment
import dynamic.school.data.model.ApiCommonResponseModel
import dynamic.school.data.model.teachermodel.homework.HomeworkCheckParam
import dynamic.school.data.model.teachermodel.homework.HomeworkDetailsModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.databinding.FragmentHwBulkCheckBinding
import dynamic.school.databinding.ItemBulkCheckBinding
import dynamic.school.ui.teacher.attendance.attendancesummary.classwise.DispatchingClickListener
import dynamic.school.ui.teacher.homeworkandassignment.HomeWorkViewModel
import dynamic.school.utils.RecyclerViewUtils

/**
 * The check of a whole class at once ("id", "hwOrAssignment"): each student with a Done box and the check kept;
 * a name opens the student's work, Check sends every box.
 */
class ClasswiseHwBulkCheckFragment : BaseFragment() {
    lateinit var binding: FragmentHwBulkCheckBinding
    lateinit var viewModel: HomeWorkViewModel
    private val workId get() = requireArguments().getInt("id")
    /**
     * Any value other than ASSIGNMENT, including a missing argument, means homework.
     */
    private val type get() =
        if (requireArguments().getSerializable("hwOrAssignment") == HomeWorkOrAssignment.ASSIGNMENT) "Assignment List" else "HomeWork List"
    private val students = ArrayList<HomeworkDetailsModel>()
    /**
     * Student ids whose box is ticked. The set is seeded from the server and changed only by the
     * boxes until the next load.
     */
    private val done = HashSet<Int>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[HomeWorkViewModel::class.java]
        MyApp.diComponent.injectHomeworkAndAssignment(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentHwBulkCheckBinding.inflate(inflater, container, false)
        RecyclerViewUtils.setup(binding.rvStudents)
        binding.rvStudents.adapter = Adapter()
        binding.btnCheck.setOnClickListener { check() }
        load()
        return binding.root
    }

    private fun load() {
        // On an error the toast is shown, and when no data came back the list is emptied.
        viewModel.getHomeworkDetails(type, workId).observe(viewLifecycleOwner) { resource ->
            if (resource.status == Resource.Status.ERROR) showToast(resource.exception?.message ?: "Could not load the students")
            students.clear()
            students.addAll(resource.data.orEmpty())
            done.clear()
            // Ticks start from the server's Done status, so ticks that were never sent are lost
            // when the list reloads.
            students.filter { it.checkStatus == "Done" }.forEach { done.add(it.studentId) }
            binding.rvStudents.adapter?.notifyDataSetChanged()
        }
    }

    private fun check() {
        // Builds one entry per student: 1 if ticked, otherwise 2, with an empty last field. For
        // students 5 and 9 with only 5 ticked, student 5 gets 1 and student 9 gets 2.
        val checks = students.map { HomeworkCheckParam(workId, it.studentId, if (it.studentId in done) 1 else 2, "") }
        // Loading states are skipped. The message prefers the server's text, then the exception's
        // message, then a default.
        viewModel.checkHomeworkClassWise(checks).observe(viewLifecycleOwner) { resource ->
            if (resource.status == Resource.Status.LOADING) return@observe
            showToast((resource.data as? ApiCommonResponseModel)?.msg ?: resource.exception?.message ?: "Could not check")
            // Reloads only on success, so after a failure the boxes keep the teacher's ticks.
            if (resource.status == Resource.Status.SUCCESS) load()
        }
    }

    inner class Adapter : RecyclerView.Adapter<Adapter.Holder>() {
        inner class Holder(val binding: ItemBulkCheckBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            Holder(ItemBulkCheckBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: Holder, position: Int) {
            val student = students[position]
            holder.binding.tvName.text = "${student.rollNo}. ${student.name}"
            holder.binding.tvStatus.text = student.checkStatus ?: "Not checked"
            holder.binding.tvName.setOnClickListener(DispatchingClickListener(this@ClasswiseHwBulkCheckFragment, student))
            /**
             * A recycled holder still carries the previous student's listener. Removing it before
             * setting the box stops that change from adding or removing the previous student's id.
             */
            holder.binding.cbDone.setOnCheckedChangeListener(null)
            holder.binding.cbDone.isChecked = student.studentId in done
            holder.binding.cbDone.setOnCheckedChangeListener { _, checked ->
                if (checked) done.add(student.studentId) else done.remove(student.studentId)
            }
        }

        /**
         * One row per student in the last loaded list.
         */
        override fun getItemCount() = students.size
    }
}
