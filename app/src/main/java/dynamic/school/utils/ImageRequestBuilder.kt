package dynamic.school.utils

import com.bumptech.glide.RequestManager

/** The app's Glide request for a server image: base address + path, with a placeholder. */
object ImageRequestBuilder {
    /** Returns the Glide RequestBuilder for [baseUrl] + [path], appended to [sb]. */
    @JvmStatic
    fun build(sb: StringBuilder, baseUrl: String, path: String, requestManager: RequestManager, placeholderRes: Int): Any =
        requestManager.load(sb.append(baseUrl).append(path).toString()).placeholder(placeholderRes)
}
