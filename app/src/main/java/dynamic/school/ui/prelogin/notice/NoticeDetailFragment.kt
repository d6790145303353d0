/*
 * Shows one notice from its arguments under the companion keys, which NoticeClickListener fills.
 * The image path is taken as relative to AppConfig.webUrl. A missing or empty path hides the
 * image.
 */
package dynamic.school.ui.prelogin.notice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.bumptech.glide.Glide
import dynamic.school.base.AppConfig
import dynamic.school.base.BaseFragment
import dynamic.school.databinding.NoticeDetailBinding
import dynamic.school.re.zisHetPip2.R

/** One notice: its headline, its image and its HTML content. */
class NoticeDetailFragment : BaseFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = NoticeDetailBinding.inflate(inflater, container, false)
        // requireArguments throws IllegalStateException if the fragment was opened without a
        // bundle.
        val args = requireArguments()
        binding.tvTitle.text = args.getString(ARG_TITLE)
        val imagePath = args.getString(ARG_IMAGE_PATH)
        if (imagePath.isNullOrEmpty()) {
            binding.ivImage.visibility = View.GONE
        } else {
            // Example: "notice/1.png" loads from AppConfig.webUrl + "notice/1.png".
            Glide.with(this).load(AppConfig.webUrl + imagePath).placeholder(R.drawable.imgae_placeholder)
                .into(binding.ivImage)
        }
        // The base URL lets relative links and images inside the HTML resolve against the school's
        // address. Missing content loads an empty page.
        binding.webView.loadDataWithBaseURL(AppConfig.webUrl, args.getString(ARG_CONTENT) ?: "", "text/html", "UTF-8", null)
        return binding.root
    }

    /**
     * These keys must match the ones the navigating side puts in the bundle.
     */
    companion object {
        const val ARG_TITLE = "title"
        const val ARG_CONTENT = "content"
        const val ARG_IMAGE_PATH = "imagePath"
    }
}
