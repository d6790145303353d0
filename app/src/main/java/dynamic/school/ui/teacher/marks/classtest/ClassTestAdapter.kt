/*
 * Shows each student's roll number and name with an editable mark. Each edit is written, trimmed,
 * into the bound ClassTestMarkModel, so the students list itself carries the typed marks.
 */
package dynamic.school.ui.teacher.marks.classtest

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.data.model.teachermodel.ClassTestMarkModel
import dynamic.school.databinding.ItemClassTestBinding

/** The students of a class test, each with the mark the teacher types. */
class ClassTestAdapter : RecyclerView.Adapter<ClassTestAdapter.ViewHolder>() {
    val students = ArrayList<ClassTestMarkModel>()

    class ViewHolder(val binding: ItemClassTestBinding) : RecyclerView.ViewHolder(binding.root) {
        var student: ClassTestMarkModel? = null

        init {
            binding.etMarks.doAfterTextChanged { student?.marks = it.toString().trim() }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemClassTestBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val student = students[position]
        // student is cleared before setText and set after it, so filling the field for a recycled
        // row does not overwrite the student that row showed before.
        holder.student = null
        holder.binding.tvName.text = "${student.rollNo}. ${student.name}"
        holder.binding.etMarks.setText(student.marks)
        holder.student = student
    }

    override fun getItemCount() = students.size
}
