package dynamic.school.ui.teacher.studentlist

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CheckBox
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.data.model.teachermodel.StudentListResModel
import dynamic.school.re.zisHetPip2.R

/**
 * The students with a check box each; onSelectionChanged gets the checked ones after each change and
 * each new list, a tap on a name goes to onStudentClick.
 */
class StudentListAdapter(
    private val onSelectionChanged: (ArrayList<StudentListResModel>) -> Unit,
    private val onStudentClick: (StudentListResModel) -> Unit
) : ListAdapter<StudentListResModel, StudentListAdapter.ViewHolder>(Diff) {

    object Diff : DiffUtil.ItemCallback<StudentListResModel>() {
        override fun areItemsTheSame(a: StudentListResModel, b: StudentListResModel) = a.studentId == b.studentId
        override fun areContentsTheSame(a: StudentListResModel, b: StudentListResModel) = a == b
    }

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val check: CheckBox = view.findViewById(R.id.cbSelect)
        val name: TextView = view.findViewById(R.id.tvName)
        val details: TextView = view.findViewById(R.id.tvDetails)
    }

    /** The same students may come again with other check marks, so every row is redrawn. */
    override fun submitList(list: List<StudentListResModel>?) {
        super.submitList(list?.toList()) { notifyDataSetChanged() }
        onSelectionChanged(ArrayList(list.orEmpty().filter { it.isCheck }))
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_teacher_student, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val student = getItem(position)
        holder.name.text = student.name
        holder.details.text = "Roll No: ${student.rollNo}  ${student.className} ${student.sectionName}"
        holder.check.setOnCheckedChangeListener(null)
        holder.check.isChecked = student.isCheck
        holder.check.setOnCheckedChangeListener { _, checked ->
            student.isCheck = checked
            onSelectionChanged(ArrayList(currentList.filter { it.isCheck }))
        }
        holder.name.setOnClickListener { onStudentClick(student) }
    }
}

/** A tap on a student shows the student's details. */
class StudentSelectionCallback(private val fragment: StudentListFragment) : (StudentListResModel) -> Unit {
    override fun invoke(student: StudentListResModel) = dynamic.school.utils.StudentDetailHelper.openStudentDetail(fragment, student, null)
}

/** Sorts the shown students by the chosen key of R.array.sortList (0 keeps the order). */
class SortSpinnerListener(private val fragment: StudentListFragment) : android.widget.AdapterView.OnItemSelectedListener {
    override fun onItemSelected(parent: android.widget.AdapterView<*>?, view: View?, position: Int, id: Long) {
        val students = fragment.allStudents
        when (position) {
            1 -> students.sortBy { it.rollNo }
            2 -> students.sortBy { it.name }
            3 -> students.sortBy { it.studentId }
            else -> return
        }
        fragment.getStudentAdapter().submitList(students)
    }

    override fun onNothingSelected(parent: android.widget.AdapterView<*>?) = Unit
}
