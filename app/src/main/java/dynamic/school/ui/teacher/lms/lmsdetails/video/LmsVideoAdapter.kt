/*
 * Binds each TopicVideo's title and link into a row, and writes every edit of the link field back
 * into the bound video, trimmed. The holder is itself the TextWatcher, registered once when the
 * holder is created; on each bind only its video reference changes.
 */
package dynamic.school.ui.teacher.lms.lmsdetails.video

import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.data.model.teachermodel.lessonplan.LessonPlanByClassSubjectResponse.LessonItem.TopicItem.TopicVideo
import dynamic.school.databinding.ItemLmsVideoBinding

/** A topic's videos: each title with its link, which the teacher types into the video. */
class LmsVideoAdapter : RecyclerView.Adapter<LmsVideoAdapter.ViewHolder>() {
    val videos = mutableListOf<TopicVideo>()

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemLmsVideoBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        // video is cleared before setText and set again after it. The text change caused by
        // binding therefore finds no video and is not written into the video the recycled row
        // showed before.
        holder.video = null
        holder.binding.tvVideoTitle.text = videos[position].title
        holder.binding.etVideoLink.setText(videos[position].videoLink)
        holder.video = videos[position]
    }

    override fun getItemCount() = videos.size

    class ViewHolder(val binding: ItemLmsVideoBinding) : RecyclerView.ViewHolder(binding.root), TextWatcher {
        var video: TopicVideo? = null

        init {
            binding.etVideoLink.addTextChangedListener(this)
        }

        override fun afterTextChanged(text: Editable) {
            video?.videoLink = text.toString().trim()
        }

        override fun beforeTextChanged(text: CharSequence?, start: Int, count: Int, after: Int) = Unit

        override fun onTextChanged(text: CharSequence?, start: Int, before: Int, count: Int) = Unit
    }
}
