/*
 * Binds each student in attendanceList to a row. The row's check box and radio buttons read and
 * write the student's attendance and lateMin in place, so the marks live in the list's own
 * objects.
 */
package dynamic.school.ui.teacher.attendance.addattendance

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.data.model.teachermodel.StudentListResModel
import dynamic.school.databinding.AttendanceItemBinding
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.admin.studentlist.all.ClickActionListener

/**
 * One row per student. Attendance is 1 present, 2 absent, 3 late; a student not yet marked shows
 * as present. Tapping the name opens the student, choosing "Late" asks for the late minutes.
 */
class AddAttendanceAdapter(
    private val onStudentClick: (StudentListResModel) -> Unit,
    private val onLateClick: (StudentListResModel) -> Unit
) : RecyclerView.Adapter<AddAttendanceAdapter.ViewHolder>() {

    val attendanceList = ArrayList<StudentListResModel>()

    class ViewHolder(val binding: AttendanceItemBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.attendance_item, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val student = attendanceList[position]
        holder.binding.apply {
            tvName.text = student.name + "  (" + student.rollNo + ")"
            tvName.setOnClickListener { onStudentClick(student) }

            // The old listener is removed before the check state is set. Otherwise rebinding a
            // recycled row would fire the previous student's listener and overwrite that student's
            // mark.
            cbPresent.setOnCheckedChangeListener(null)
            // Example: attendance 3 with lateMin 10 gives a checked box, Late selected and "Late
            // by 10 min". Absent (2) shows the box unchecked with Present still selected.
            cbPresent.isChecked = student.attendance != 2
            radioPresent.isChecked = student.attendance != 3
            radioLate.isChecked = student.attendance == 3
            tvMessage.text = if (student.lateMin != null) "Late by " + student.lateMin + " min" else ""

            cbPresent.setOnCheckedChangeListener { _, isChecked ->
                student.attendance = if (isChecked) 1 else 2
                student.lateMin = null
                notifyItemChanged(holder.bindingAdapterPosition)
            }
            radioPresent.setOnClickListener(ClickActionListener(this, student))
            radioLate.setOnClickListener {
                // The student is marked late at once. The minutes are left to onLateClick, and the
                // row is not rebound here.
                student.attendance = 3
                onLateClick(student)
            }
        }
    }

    override fun getItemCount(): Int = attendanceList.size
}
