/*
 * Lists a plan's lessons, each row nesting a list of that lesson's topics. Every bind sets the
 * lesson name, shows or hides the topic list from the lesson's isExpand flag, and builds a new
 * TopicItemAdapter over the lesson's topicColl. Clicks on a lesson name, a topic's date button and
 * a topic's remove button are handed to DispatchingClickListener, together with the lesson or
 * topic and the adapter, holder or fragment. None of that click handling is in this file.
 */
package dynamic.school.ui.teacher.lessonplan.addlesson

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.data.model.teachermodel.lessonplan.LessonPlanByClassSubjectResponse.LessonItem
import dynamic.school.data.model.teachermodel.lessonplan.LessonPlanByClassSubjectResponse.LessonItem.TopicItem
import dynamic.school.databinding.ItemLessonBinding
import dynamic.school.databinding.ItemTopicBinding
import dynamic.school.ui.teacher.attendance.attendancesummary.classwise.DispatchingClickListener
import dynamic.school.ui.teacher.lessonplan.LessonPlanFragment
import dynamic.school.utils.RecyclerViewUtils

/** The lessons of a plan; a tapped lesson opens or closes its topics. */
class LessonItemAdapter(private val lessons: List<LessonItem>, private val fragment: LessonPlanFragment) :
    RecyclerView.Adapter<LessonItemAdapter.ViewHolder>() {

    class ViewHolder(val binding: ItemLessonBinding) : RecyclerView.ViewHolder(binding.root)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemLessonBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val lesson = lessons[position]
        holder.binding.tvLessonName.text = lesson.lessonName
        holder.binding.tvLessonName.setOnClickListener(DispatchingClickListener(lesson, this))
        /**
         * Visibility comes from isExpand on every bind, so a lesson's open or closed state lives
         * in the lesson object and not in the recycled row.
         */
        holder.binding.rvTopics.visibility = if (lesson.isExpand) View.VISIBLE else View.GONE
        RecyclerViewUtils.setup(holder.binding.rvTopics)
        /**
         * A fresh topic adapter is attached on each bind, so the topic rows show topicColl as it
         * stands whenever the lesson row is rebound.
         */
        holder.binding.rvTopics.adapter = TopicItemAdapter(lesson.topicColl, fragment)
    }

    override fun getItemCount() = lessons.size

    /** A lesson's topics with their planned dates: Set date opens the update dialog, Remove takes the topic out. */
    class TopicItemAdapter(val items: MutableList<TopicItem>, private val fragment: LessonPlanFragment) :
        RecyclerView.Adapter<TopicItemAdapter.TopicItemViewHolder>() {

        class TopicItemViewHolder(val binding: ItemTopicBinding) : RecyclerView.ViewHolder(binding.root)

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            TopicItemViewHolder(ItemTopicBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: TopicItemViewHolder, position: Int) {
            val topic = items[position]
            holder.binding.tvTopicName.text = topic.topicName
            /**
             * planDate is shown as stored, and a null date shows as empty text.
             */
            holder.binding.tvDate.text = topic.planDate
            holder.binding.btnDate.setOnClickListener(DispatchingClickListener(fragment, topic))
            holder.binding.btnRemove.setOnClickListener(DispatchingClickListener(this, holder))
        }

        override fun getItemCount() = items.size
    }
}
