/*
 * Shows a fixed set of summary rows, one per label. Each row has a nested HomeworkStudentAdapter
 * that is created without items and wired to SummaryItemAction with the outer onClick. Rows expand
 * and collapse through the count button, using the same ClickState toggle as the class list. Only
 * the row at adapter position 0 is bound expanded.
 */
package dynamic.school.ui.teacher.homeworkandassignment.homeworksummary

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.databinding.ItemHomeworklistClasswiseBinding
import dynamic.school.ui.teacher.homeworkandassignment.homeworklist.adapter.ClickState
import dynamic.school.ui.teacher.homeworkandassignment.homeworklist.adapter.HomeworkStudentAdapter

class HomeworkSummaryAdapter(var onClick: () -> Unit) : RecyclerView.Adapter<HomeworkSummaryAdapter.SummaryViewHolder>() {
    inner class SummaryViewHolder(val binding: ItemHomeworklistClasswiseBinding) : RecyclerView.ViewHolder(binding.root)

    /**
     * The row count comes from this list, so adding a label adds a row. The counts are part of the
     * text and are not computed.
     */
    val labels = listOf("Not Done(2)", "Redo(1)", "Pending(5)", "Completed(14)")

    companion object {
        /**
         * Compared with the holder's adapter position to pick the row that is bound expanded.
         */
        const val ZERO_VALUE = 0
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SummaryViewHolder {
        return SummaryViewHolder(
            ItemHomeworklistClasswiseBinding.inflate(LayoutInflater.from(parent.context), parent, false),
        )
    }

    override fun onBindViewHolder(holder: SummaryViewHolder, position: Int) {

        holder.binding.title.text = labels[position]
        val homeworkStudentAdapter = HomeworkStudentAdapter(homeworkListAction = SummaryItemAction(onClick))
        holder.binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(holder.binding.root.context)
            adapter = homeworkStudentAdapter
        }

        // Starts as OPEN on the row already expanded at position 0, so its first tap collapses it.
        var clickState: ClickState? = if (holder.adapterPosition == ZERO_VALUE) ClickState.OPEN else null

        holder.binding.recyclerView.visibility = View.GONE
        // This runs on every bind, so a collapsed first row opens again when it is rebound, and
        // every other row closes again.
        holder.binding.recyclerView.visibility =
            if (holder.adapterPosition == ZERO_VALUE) View.VISIBLE else View.GONE

        // Here the toggle is on countButton rather than expandButton, and no icon changes with the
        // state.
        holder.binding.countButton.setOnClickListener {
            when (clickState) {

                ClickState.OPEN -> {
                    holder.binding.recyclerView.visibility = View.GONE
                    clickState = ClickState.CLOSE

                }

                ClickState.CLOSE -> {
                    holder.binding.recyclerView.visibility = View.VISIBLE
                    clickState = ClickState.OPEN
                }

                //initial case set recycler to visible
                else -> {
                    holder.binding.recyclerView.visibility = View.VISIBLE
                    clickState = ClickState.OPEN
                }

            }
        }
    }

    /**
     * One row per label.
     */
    override fun getItemCount() = labels.size
}
