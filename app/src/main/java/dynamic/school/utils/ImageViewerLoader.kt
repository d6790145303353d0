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
        if (isFullUrl) {
            Glide.with(imageView.context).load(image).placeholder(R.drawable.ic_user_white).into(imageView)
        } else {
            DatePickerHelper.loadImage(imageView, image)
        }
    }
}
