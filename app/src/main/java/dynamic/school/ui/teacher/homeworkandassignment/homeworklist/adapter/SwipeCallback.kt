package dynamic.school.ui.teacher.homeworkandassignment.homeworklist.adapter

import android.content.Context
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.re.zisHetPip2.R

/**
 * Swipes on the rows of one class's work: right opens the edit screen, left the options (edit, delete).
 * It attaches itself to the list, replacing the one attached at an earlier bind.
 */
class SwipeCallback(
    private val holder: HomeworkClassListAdapter.ViewHolder,
    private val adapter: HomeworkStudentAdapter,
    context: Context,
    recyclerView: RecyclerView
) : ItemTouchHelper.SimpleCallback(0, ItemTouchHelper.LEFT or ItemTouchHelper.RIGHT) {

    init {
        (recyclerView.getTag(R.id.recyclerView) as? ItemTouchHelper)?.attachToRecyclerView(null)
        val helper = ItemTouchHelper(this)
        helper.attachToRecyclerView(recyclerView)
        recyclerView.setTag(R.id.recyclerView, helper)
    }

    override fun onMove(rv: RecyclerView, vh: RecyclerView.ViewHolder, target: RecyclerView.ViewHolder) = false

    override fun onSwiped(viewHolder: RecyclerView.ViewHolder, direction: Int) {
        val position = viewHolder.bindingAdapterPosition
        if (position == RecyclerView.NO_POSITION) return
        adapter.notifyItemChanged(position) // the row slides back
        val parent = holder.bindingAdapter as? HomeworkClassListAdapter ?: return
        if (direction == ItemTouchHelper.RIGHT) HomeworkItemActionListener(adapter, parent).onItemClick(position)
        else HomeworkItemClickListener(adapter, parent).onItemClick(position)
    }
}
