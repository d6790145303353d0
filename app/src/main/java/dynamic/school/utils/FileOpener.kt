/*
 * Opens a path or URL with an ACTION_VIEW intent whose type comes from the file's extension, and
 * falls back to a toast when no app takes it.
 */
package dynamic.school.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.webkit.MimeTypeMap
import android.widget.Toast

/** Opens a file (path or URL) in whichever app handles its type. */
object FileOpener {
    @JvmStatic
    fun openFile(context: Context, path: String) {
        val uri = Uri.parse(path)
        // The extension is lowercased because the MIME lookup matches lower case, so "PDF" becomes
        // "pdf". An unknown extension leaves the type null.
        val type = MimeTypeMap.getSingleton()
            .getMimeTypeFromExtension(MimeTypeMap.getFileExtensionFromUrl(path).lowercase())
        // NEW_TASK lets a Context that is not an activity start the viewer.
        val intent = Intent(Intent.ACTION_VIEW).setDataAndType(uri, type)
            .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            context.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(context, "No app found to open this file", Toast.LENGTH_SHORT).show()
        }
    }
}
