package dynamic.school.utils

import android.widget.ImageView
import com.bumptech.glide.Glide
import com.stfalcon.imageviewer.loader.ImageLoader
import dynamic.school.base.AppConfig
import dynamic.school.re.zisHetPip2.R

/**
 * Loads the viewer's images with Glide. Server image paths are relative to the school's address,
 * so unless [isFullUrl] is set a path without a scheme gets [AppConfig.webUrl] in front.
 */
class ImageViewerLoader(private val isFullUrl: Boolean) : ImageLoader<String> {
    override fun loadImage(imageView: ImageView, image: String) {
        val url = if (isFullUrl || image.contains("://")) image else AppConfig.webUrl + image
        Glide.with(imageView.context).load(url).placeholder(R.drawable.ic_user_white).into(imageView)
    }
}
