package dynamic.school.ui.teacher.lessonplan.addlesson

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.widget.doAfterTextChanged
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.databinding.FilePickerBinding
import dynamic.school.ui.teacher.attendance.attendancesummary.classwise.DispatchingClickListener
import dynamic.school.ui.teacher.lessonplan.LessonPlanFragment

/** The lessons being added, each with its topics (one a line) and planned date; a row's + adds a lesson after it. */
class AddLessonAdapter(private val fragment: LessonPlanFragment) : RecyclerView.Adapter<AddLessonAdapter.AddLessonViewHolder>() {

    /** A lesson being added, as typed. */
    class LessonInput(var name: String = "", var topics: String = "", var date: String? = null)

    val items = ArrayList<LessonInput>()

    /** Adds an empty lesson as the [number]th of the list (1: first; beyond the end: last). */
    fun addLesson(number: Int) {
        items.add((number - 1).coerceIn(0, items.size), LessonInput())
        notifyDataSetChanged()
    }

    class AddLessonViewHolder(val binding: FilePickerBinding) : RecyclerView.ViewHolder(binding.root) {
        var input: LessonInput? = null

        init {
            binding.etLessonName.doAfterTextChanged { input?.name = it.toString() }
            binding.etTopics.doAfterTextChanged { input?.topics = it.toString() }
            binding.tvDate.doAfterTextChanged { input?.date = it.toString() }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        AddLessonViewHolder(FilePickerBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: AddLessonViewHolder, position: Int) {
        val input = items[position]
        holder.input = null
        holder.binding.etLessonName.setText(input.name)
        holder.binding.etTopics.setText(input.topics)
        holder.binding.tvDate.text = input.date
        holder.input = input
        holder.binding.btnDate.setOnClickListener(DispatchingClickListener(holder.binding, fragment))
        holder.binding.btnAddLesson.setOnClickListener(DispatchingClickListener(this, holder))
    }

    override fun getItemCount() = items.size
}
