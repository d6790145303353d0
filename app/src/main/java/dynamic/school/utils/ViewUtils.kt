package dynamic.school.utils

import android.graphics.Bitmap
import android.view.View
import androidx.core.view.ViewCompat
import java.io.File

/** Takes this view's shadow away: no elevation on any Android version. */
fun View.removeShadowCompat() {
    ViewCompat.setElevation(this, 0f)
}

object ImageUtils {
    /** Writes [bitmap] as a JPEG of [quality] (0-100) named [name] in the temp folder, for uploading. */
    fun compressBitmap(bitmap: Bitmap, name: String, quality: Int): File {
        val file = File(System.getProperty("java.io.tmpdir"), "compressed_" + File(name).name)
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.JPEG, quality, it) }
        return file
    }
}
