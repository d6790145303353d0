package dynamic.school.utils.file

import android.content.ContentResolver
import android.content.Context
import android.net.Uri
import android.provider.OpenableColumns
import java.io.File

object FilePathUtils {
    /**
     * A file path for a picked Uri, for uploading it: a file Uri's own path; a content Uri's data
     * is copied into the app's cache folder under the file's display name.
     */
    @JvmStatic
    fun getPath(context: Context, uri: Uri?): String {
        requireNotNull(uri) { "No file was picked" }
        if (uri.scheme == ContentResolver.SCHEME_FILE) return uri.path!!
        val resolver = context.contentResolver
        val name = resolver.query(uri, arrayOf(OpenableColumns.DISPLAY_NAME), null, null, null)?.use {
            if (it.moveToFirst()) it.getString(0) else null
        } ?: uri.lastPathSegment ?: "attachment"
        val dir = File(context.cacheDir, "picked").apply { mkdirs() }
        val file = File(dir, File(name).name)
        resolver.openInputStream(uri)!!.use { input -> file.outputStream().use { input.copyTo(it) } }
        return file.absolutePath
    }
}
