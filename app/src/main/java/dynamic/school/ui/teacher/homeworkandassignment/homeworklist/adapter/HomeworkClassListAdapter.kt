/*
 * Shows one expandable row per class and section, each holding a nested list of that group's
 * homework or assignment entries. Every bind creates a new HomeworkStudentAdapter, fills it from
 * the group's dataColl, and wraps the outer itemActionCallback in HomeworkSubmitAction so taps in
 * the nested list reach the same handler. The expand state lives only in a local variable of the
 * bind, so each rebind, such as after scrolling, starts the row collapsed.
 */
package dynamic.school.ui.teacher.homeworkandassignment.homeworklist.adapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.ItemTouchHelper
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.MyApp
import dynamic.school.data.enums.EditDelete
import dynamic.school.data.model.teachermodel.homework.HomeworkOrAssignmentListModel
import dynamic.school.databinding.ItemHomeworklistClasswiseBinding
import dynamic.school.re.zisHetPip2.R
import timber.log.Timber

class HomeworkClassListAdapter(
    val title : String,
    var itemActionCallback : (Int, Int, Boolean, HomeworkOrAssignmentListModel.DataColl?, (EditDelete, Boolean, String) -> Unit) -> Unit
) : RecyclerView.Adapter<HomeworkClassListAdapter.ViewHolder>() {

    var items = ArrayList<HomeworkOrAssignmentListModel>()

    inner class ViewHolder(var binding : ItemHomeworklistClasswiseBinding) : RecyclerView.ViewHolder(binding.root) {
        private val listOfClass = ArrayList<Int>()
    }


    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder {
        return ViewHolder(
            ItemHomeworklistClasswiseBinding.inflate(
                LayoutInflater.from(
                    parent.context
                ), parent, false
            )
        )

    }

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {

        val dailyWork = items[position]

        // Inflating recycleView with student info
        val dataColumnAdapter =
            HomeworkStudentAdapter(title, homeworkListAction = HomeworkSubmitAction(itemActionCallback))
        dataColumnAdapter.items.clear()
        dataColumnAdapter.items.addAll(dailyWork.dataColl)
        dataColumnAdapter.notifyDataSetChanged()
        // For class "5", section "A" and three entries, the text reads "5 - A  (3)".
        holder.binding.title.text =
            dailyWork.className + " - " + dailyWork.sectionName + "  (" + dailyWork.dataColl.size.toString() + ")"

        //adding data top adapter
        holder.binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(holder.binding.root.context)
            adapter = dataColumnAdapter
        }

        Timber.d("adapter position is" + holder.adapterPosition)

        ItemTouchHelper(SwipeCallback(holder, dataColumnAdapter, MyApp.instance, holder.binding.recyclerView))

        // null means the button has not been tapped since this bind, and the first tap handles it
        // like CLOSE by opening the list.
        var clickState: ClickState? = null

        // The row is reset to collapsed on every bind, because a recycled holder may still show
        // the previous row's expanded list and up icon.
        holder.binding.recyclerView.visibility = View.GONE
        holder.binding.expandButton.setIconResource(R.drawable.angledowncircle)

        holder.binding.expandButton.setOnClickListener {
            when (clickState) {
                ClickState.OPEN -> {
                    holder.binding.recyclerView.visibility = View.GONE
                    holder.binding.expandButton.setIconResource(R.drawable.angledowncircle)
                    clickState = ClickState.CLOSE

                }
                ClickState.CLOSE -> {
                    holder.binding.recyclerView.visibility = View.VISIBLE
                    holder.binding.expandButton.setIconResource(R.drawable.angleupcircle)
                    clickState = ClickState.OPEN
                }
                else -> {
                    holder.binding.recyclerView.visibility = View.VISIBLE
                    holder.binding.expandButton.setIconResource(R.drawable.angleupcircle)
                    clickState = ClickState.OPEN
                }
            }
        }
    }

}
