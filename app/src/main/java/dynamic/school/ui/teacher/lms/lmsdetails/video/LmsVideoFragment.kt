/*
 * Shows the lesson's topics, each row nesting a LmsVideoAdapter over that topic's videosColl. The
 * nested adapters hold the same TopicVideo objects as the lesson, so links typed into the rows
 * change lesson directly. The details screen then sends lesson as it stands.
 */
package dynamic.school.ui.teacher.lms.lmsdetails.video

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.data.model.teachermodel.lessonplan.LessonPlanByClassSubjectResponse.LessonItem
import dynamic.school.data.model.teachermodel.lessonplan.LessonPlanByClassSubjectResponse.LessonItem.TopicItem
import dynamic.school.databinding.FragmentLmsVideoBinding
import dynamic.school.databinding.ItemLmsTopicBinding
import dynamic.school.ui.teacher.attendance.attendancesummary.classwise.DispatchingClickListener
import dynamic.school.utils.RecyclerViewUtils

/** The video page of an LMS lesson (arguments "lesson"): each topic with its videos, whose links the teacher types. */
class LmsVideoFragment : Fragment() {
    /** The lesson shown and edited here; the details screen sends this one. */
    val lesson by lazy { requireArguments().getSerializable("lesson") as LessonItem }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = FragmentLmsVideoBinding.inflate(inflater, container, false)
        RecyclerViewUtils.setup(binding.rvTopics)
        // lesson is read from the arguments on first access and cached for the fragment's life, so
        // a recreated view shows the same object and keeps its edits.
        binding.rvTopics.adapter = TopicAdapter(lesson.topicColl)
        return binding.root
    }

    class TopicAdapter(private val topics: List<TopicItem>) : RecyclerView.Adapter<LmsVideoFragmentHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            LmsVideoFragmentHolder(ItemLmsTopicBinding.inflate(LayoutInflater.from(parent.context), parent, false))

        override fun onBindViewHolder(holder: LmsVideoFragmentHolder, position: Int) = holder.bind(topics[position])

        override fun getItemCount() = topics.size
    }

    /** A topic's row: its name and its videos. */
    class LmsVideoFragmentHolder(val binding: ItemLmsTopicBinding) : RecyclerView.ViewHolder(binding.root) {
        /**
         * Each holder owns one video adapter for as long as it exists; bind swaps the adapter's
         * contents instead of creating a new adapter.
         */
        private val videos = LmsVideoAdapter()

        init {
            RecyclerViewUtils.setup(binding.rvVideos)
            binding.rvVideos.adapter = videos
        }

        fun videoAdapter() = videos

        fun bind(topic: TopicItem) {
            binding.tvTopicName.text = topic.topicName
            // The add-video click receives the topic and this holder; videoAdapter() is how code
            // outside the holder reaches the nested adapter.
            binding.btnAddVideo.setOnClickListener(DispatchingClickListener(topic, this))
            // The list is cleared and refilled with the topic's own video objects. A recycled row
            // therefore drops the previous topic's videos, and edits reach the new topic's items.
            videos.videos.clear()
            videos.videos.addAll(topic.videosColl)
            videos.notifyDataSetChanged()
        }
    }
}
