/*
 * Draws the homework or assignments of one class group and routes taps to a HomeworkListAction. A
 * row tap calls onItemClick and the Check button calls onCheckClick, each with the adapter and the
 * row's position. HomeworkSubmitAction turns both taps into one callback carrying the row's id, an
 * action number and a ClickCallback, and that ClickCallback later updates this adapter from the
 * outcome.
 */
package dynamic.school.ui.teacher.homeworkandassignment.homeworklist.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.data.enums.EditDelete
import dynamic.school.data.model.teachermodel.homework.HomeworkOrAssignmentListModel
import dynamic.school.re.zisHetPip2.R

/** What a tap on a row of homework does. */
abstract class HomeworkListAction {
    abstract fun onItemClick(adapter: HomeworkStudentAdapter, position: Int)

    /** Check opens the students' work (handed in) or the class's check. */
    open fun onCheckClick(adapter: HomeworkStudentAdapter, position: Int) {}
}

/** The homework or assignments of one class and section: subject, text and dates; a tap runs homeworkListAction. */
class HomeworkStudentAdapter(
    val title: String = "",
    val homeworkListAction: HomeworkListAction
) : RecyclerView.Adapter<HomeworkStudentAdapter.ViewHolder>() {

    /**
     * Filled from outside; within this file, only ClickCallback changes it, by removing a deleted
     * row.
     */
    val items = ArrayList<HomeworkOrAssignmentListModel.DataColl>()

    class ViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val subject: TextView = view.findViewById(R.id.tvSubject)
        val description: TextView = view.findViewById(R.id.tvDescription)
        val dates: TextView = view.findViewById(R.id.tvDates)
        val check: View = view.findViewById(R.id.btnCheck)
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_homework_student, parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        holder.subject.text = item.subjectName
        holder.description.text = item.description
        // Only the first ten characters of each date value are shown.
        holder.dates.text = "Given: ${item.asignDateTimeAD?.take(10)}  Deadline: ${item.deadlineDateAD?.take(10)}"
        holder.itemView.setOnClickListener {
            // The position is looked up at tap time, so rows removed since binding do not shift
            // the target. A row being removed gives NO_POSITION, and the tap is ignored.
            holder.bindingAdapterPosition.takeIf { it != RecyclerView.NO_POSITION }?.let { homeworkListAction.onItemClick(this, it) }
        }
        holder.check.setOnClickListener { homeworkListAction.onCheckClick(this, holder.bindingAdapterPosition) }
    }
}

/** A tap asks the list's handler for the row's options (action 1). */
class HomeworkSubmitAction(
    private val itemActionCallback: (Int, Int, Boolean, HomeworkOrAssignmentListModel.DataColl?, (EditDelete, Boolean, String) -> Unit) -> Unit
) : HomeworkListAction() {
    override fun onItemClick(adapter: HomeworkStudentAdapter, position: Int) {
        val item = adapter.items[position]
        // The title decides which id the row stands for: homeWorkId for "HomeWork List",
        // assignmentId otherwise.
        val id = if (adapter.title == "HomeWork List") item.homeWorkId else item.assignmentId
        itemActionCallback(id, 1, item.isSubmissionRequired, item, ClickCallback(adapter, position))
    }

    override fun onCheckClick(adapter: HomeworkStudentAdapter, position: Int) {
        val item = adapter.items[position]
        val id = if (adapter.title == "HomeWork List") item.homeWorkId else item.assignmentId
        // The same call as a row tap, but with action 0.
        itemActionCallback(id, 0, item.isSubmissionRequired, item, ClickCallback(adapter, position))
    }
}

/** Shows the outcome of an edit or delete on the row: a deleted row leaves the list. */
open class ClickCallback(
    private val adapter: HomeworkStudentAdapter,
    private val position: Int
) : (EditDelete, Boolean, String) -> Unit {
    override fun invoke(action: EditDelete, success: Boolean, message: String) {
        // Failed outcomes change nothing, and a position past the end is skipped. For example,
        // once a list of three shrinks to two, a callback for position 2 does nothing.
        if (!success || position >= adapter.items.size) return
        if (action == EditDelete.DELETE) {
            adapter.items.removeAt(position)
            adapter.notifyItemRemoved(position)
        } else {
            // Any action other than DELETE only redraws the row.
            adapter.notifyItemChanged(position)
        }
    }
}

/**
 * Behaves exactly like ClickCallback and adds nothing to it.
 */
class ActionCallback(adapter: HomeworkStudentAdapter, position: Int) : ClickCallback(adapter, position)
