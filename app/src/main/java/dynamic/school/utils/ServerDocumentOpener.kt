package dynamic.school.utils

import android.content.Context
import dynamic.school.base.AppConfig

/** Opens a server document in whichever app handles it. */
object ServerDocumentOpener {
    /** A path relative to the school's address gets that address in front unless [isFullUrl]. */
    @JvmStatic
    fun open(context: Context, path: String, isFullUrl: Boolean) {
        FileOpener.openFile(context, if (isFullUrl || path.contains("://")) path else AppConfig.webUrl + path)
    }
}
