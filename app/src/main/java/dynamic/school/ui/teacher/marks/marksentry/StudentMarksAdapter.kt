/*
 * StudentRowsAdapter keeps the full student list and a filtered list of shown rows. It binds the
 * name, the enabled state and the focus callback, then lets a subclass fill the mark fields.
 * StudentMarksAdapter uses the theory and practical fields, and CasMarksAdapter only the first
 * field, for one CAS mark. Watchers are tracked per holder, so each bind removes the previous ones
 * before adding new ones.
 */
package dynamic.school.ui.teacher.marks.marksentry

import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.data.model.teachermodel.marksentry.StudentWithMarksModel
import dynamic.school.databinding.ItemStudentMarksBinding
import dynamic.school.re.zisHetPip2.R
import dynamic.school.utils.AppUtils
import kotlin.jvm.internal.Ref

/**
 * The students of a mark entry, one row each, filtered by name or roll number and, optionally, to
 * those without marks. Fields take input only in edit mode; onRowFocused gets the position of
 * the row whose field took focus.
 */
abstract class StudentRowsAdapter(private val onRowFocused: (Int) -> Unit) :
    RecyclerView.Adapter<StudentMarksAdapter.ViewHolder>() {

    /**
     * Setting the list reapplies the last query and filter, so fresh data keeps the user's search.
     */
    var studentList: List<StudentWithMarksModel> = emptyList()
        set(value) {
            field = value
            filter(query, onlyMissing)
        }
    /**
     * Changing edit mode rebinds every row, so each field's enabled state follows the new mode.
     */
    var isEditMode = false
        set(value) {
            field = value
            notifyDataSetChanged()
        }
    private var shown: List<StudentWithMarksModel> = emptyList()
    private var query = ""
    private var onlyMissing = false

    fun filter(query: String, onlyMissing: Boolean) {
        this.query = query
        this.onlyMissing = onlyMissing
        // Name matches ignore case and may be partial, while roll numbers must match exactly; an
        // empty query matches every name. For example, query "5" keeps roll 5 and any name
        // containing 5, but not roll 15.
        shown = studentList.filter {
            (it.name.contains(query, true) || it.rollNo.toString() == query) && !(onlyMissing && hasMarks(it))
        }
        notifyDataSetChanged()
    }

    abstract fun hasMarks(student: StudentWithMarksModel): Boolean

    abstract fun bind(holder: StudentMarksAdapter.ViewHolder, student: StudentWithMarksModel)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = StudentMarksAdapter.ViewHolder(
        DataBindingUtil.inflate(LayoutInflater.from(parent.context), R.layout.item_student_marks, parent, false)
    )

    override fun onBindViewHolder(holder: StudentMarksAdapter.ViewHolder, position: Int) {
        val student = shown[position]
        // The previous bind's watchers are removed first, so the setText calls that follow don't
        // write this student's text into the student bound before.
        holder.watchers.forEach { (field, watcher) -> field.removeTextChangedListener(watcher) }
        holder.watchers.clear()
        holder.binding.tvName.text = "${student.rollNo}. ${student.name}"
        for (field in listOf(holder.binding.etObtainMarkTH, holder.binding.etObtainMarkPR)) {
            field.isEnabled = isEditMode
            // The position is read when focus arrives, so it follows the row's current place in
            // the shown list, and it is -1 (NO_POSITION) if the row is no longer bound.
            field.setOnFocusChangeListener { _, hasFocus -> if (hasFocus) onRowFocused(holder.bindingAdapterPosition) }
        }
        bind(holder, student)
    }

    fun watch(holder: StudentMarksAdapter.ViewHolder, field: EditText, watcher: TextWatcher) {
        field.addTextChangedListener(watcher)
        holder.watchers.add(field to watcher)
    }

    override fun getItemCount(): Int = shown.size
}

/** Theory and practical marks, each checked against the subject's full marks by its watcher. */
class StudentMarksAdapter(onRowFocused: (Int) -> Unit) : StudentRowsAdapter(onRowFocused) {
    var fullMarksTH: Double = 0.0
    var fullMarksPR: Double = 0.0

    class ViewHolder(val binding: ItemStudentMarksBinding) : RecyclerView.ViewHolder(binding.root) {
        val watchers = ArrayList<Pair<EditText, TextWatcher>>()
    }

    override fun hasMarks(student: StudentWithMarksModel) = !student.obtainMarkTH.isNullOrEmpty()

    override fun bind(holder: ViewHolder, student: StudentWithMarksModel) {
        holder.binding.etObtainMarkTH.setText(student.obtainMarkTH.orEmpty())
        holder.binding.etObtainMarkPR.setText(student.obtainMarkPR.orEmpty())
        holder.binding.etObtainMarkPR.visibility = if (fullMarksPR > 0) View.VISIBLE else View.GONE
        // Each watcher gets a new ObjectRef starting at "", so no such state is shared between the
        // two fields or between binds.
        watch(holder, holder.binding.etObtainMarkTH, ObtainMarkTHWatcher(Ref.ObjectRef<String>().apply { element = "" }, this, holder, student))
        watch(holder, holder.binding.etObtainMarkPR, ObtainMarkPRWatcher(Ref.ObjectRef<String>().apply { element = "" }, this, holder, student))
    }
}

/** One obtained CAS mark per student, refused above the CAS type's full mark. */
class CasMarksAdapter(onRowFocused: (Int) -> Unit) : StudentRowsAdapter(onRowFocused) {
    override fun hasMarks(student: StudentWithMarksModel) = student.obtainMark != null

    override fun bind(holder: StudentMarksAdapter.ViewHolder, student: StudentWithMarksModel) {
        val field = holder.binding.etObtainMarkTH
        field.setText(student.obtainMark?.toString().orEmpty())
        holder.binding.etObtainMarkPR.visibility = View.GONE
        watch(holder, field, object : android.text.TextWatcher {
            override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}
            override fun afterTextChanged(s: android.text.Editable?) {
                // Text that doesn't parse, including an empty field, stores null and clears the
                // mark.
                val mark = s.toString().toDoubleOrNull()
                // A mark above student.mark is refused and the field is reset to the stored mark.
                // For example, with a full mark of 20, typing 25 restores the previous value and
                // typing 18 stores 18.0.
                if (mark != null && mark > student.mark) {
                    AppUtils.showToast(field.context, "Number can't be greater than full Marks", false, 2)
                    field.setText(student.obtainMark?.toString().orEmpty())
                } else {
                    student.obtainMark = mark
                }
            }
        })
    }
}
