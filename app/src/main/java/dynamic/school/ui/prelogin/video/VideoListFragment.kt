/*
 * Lists the school's videos from PreLoginViewModel, one two-line row per video, and opens the
 * player on a tap. The view model is made and injected inside onCreateView, and its video list is
 * observed for the view's lifetime. Each success replaces the adapter's list. A tapped video's
 * address goes through youtubeId, and the result and the title travel to the player as intent
 * extras.
 */
package dynamic.school.ui.prelogin.video

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.MyApp
import dynamic.school.base.BaseFragment
import dynamic.school.data.model.commonmodel.general.VideoModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.databinding.FragmentRecyclerViewBinding
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.YoutubePlayerActivity
import dynamic.school.ui.admin.studentlist.all.ClickActionListener
import dynamic.school.ui.prelogin.PreLoginViewModel

/** The school's videos; a row plays its video in YoutubePlayerActivity. */
class VideoListFragment : BaseFragment() {

    /**
     * The row position the adapter passes is not used; only the video matters.
     */
    private val adapter = VideoAdapter { video, _ ->
        startActivity(
            Intent(requireContext(), YoutubePlayerActivity::class.java)
                .putExtra("yt_video_id", youtubeId(video.videoUrl))
                .putExtra("yt_video_title", video.title)
        )
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentRecyclerViewBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_recycler_view, container, false)
        binding.recyclerView.adapter = adapter

        val viewModel = ViewModelProvider(this)[PreLoginViewModel::class.java]
        MyApp.diComponent.injectPrelogin(viewModel)
        // Loading emissions change nothing; an error shows its message, or the fallback string
        // when it has none.
        viewModel.getVideoList().observe(viewLifecycleOwner) { resource ->
            if (resource.status == Resource.Status.SUCCESS) {
                // Null data, or a null dataColl, empties the list.
                adapter.videos = resource.data?.dataColl.orEmpty()
            } else if (resource.status == Resource.Status.ERROR) {
                showToast(resource.exception?.message ?: getString(R.string.videos_not_loaded))
            }
        }
        return binding.root
    }

    /** One row per video: title and description; a tap hands the video on (ClickActionListener type 17). */
    class VideoAdapter(private val onClick: (VideoModel, Int) -> Unit) : RecyclerView.Adapter<VideoAdapter.ViewHolder>() {
        /**
         * Assigning a new list redraws every row.
         */
        var videos: List<VideoModel> = emptyList()
            set(value) {
                field = value
                notifyDataSetChanged()
            }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ViewHolder(
            LayoutInflater.from(parent.context).inflate(android.R.layout.simple_list_item_2, parent, false)
        )

        override fun onBindViewHolder(holder: ViewHolder, position: Int) {
            val video = videos[position]
            holder.itemView.findViewById<TextView>(android.R.id.text1).text = video.title
            holder.itemView.findViewById<TextView>(android.R.id.text2).text = video.description
            holder.itemView.setOnClickListener(ClickActionListener(onClick, video))
        }

        override fun getItemCount() = videos.size

        class ViewHolder(view: View) : RecyclerView.ViewHolder(view)
    }

    companion object {
        /** The id in a YouTube address (watch?v=ID, youtu.be/ID, embed/ID); text that is no address is taken as the id. */
        fun youtubeId(url: String): String {
            val uri = Uri.parse(url)
            // Without a host the text is returned whole: "abc" stays "abc", and so does
            // "youtu.be/abc", because it has no scheme.
            if (uri.host == null) return url
            return uri.getQueryParameter("v") ?: uri.lastPathSegment ?: url
        }
    }
}
