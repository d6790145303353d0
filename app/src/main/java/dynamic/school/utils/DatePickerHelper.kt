package dynamic.school.utils

import android.widget.ImageView
import com.bumptech.glide.Glide
import dynamic.school.base.AppConfig
import dynamic.school.re.zisHetPip2.R

object DatePickerHelper {

    /**
     * Loads an image from the school server into [view]. [path] is the server's path of the file
     * (a full URL is used as it is); while loading, or with no path, the placeholder shows.
     */
    @JvmStatic
    fun loadImage(view: ImageView, path: String?) {
        val url = when {
            path.isNullOrEmpty() -> null
            path.startsWith("http://") || path.startsWith("https://") -> path
            else -> AppConfig.webUrl + path
        }
        Glide.with(view).load(url).placeholder(R.drawable.ic_user_white).into(view)
    }
}
