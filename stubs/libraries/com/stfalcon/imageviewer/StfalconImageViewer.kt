// Stand-in for StfalconImageViewer (com.github.stfalcon-studio:StfalconImageViewer), which is not served.
package com.stfalcon.imageviewer

import android.app.Dialog
import android.content.Context
import android.graphics.Color
import android.widget.ImageView
import com.stfalcon.imageviewer.loader.ImageLoader

/**
 * A full-screen viewer showing the image at the start position, loaded through the loader.
 * The stand-in shows one image (no paging, no transition animation); back closes it.
 */
class StfalconImageViewer<T> private constructor(private val builder: Builder<T>) {

    private val dialog = Dialog(builder.context, android.R.style.Theme_Black_NoTitleBar_Fullscreen)

    fun show() {
        // As in the library, an empty list shows nothing.
        if (builder.images.isEmpty()) return
        val imageView = ImageView(builder.context).apply {
            setBackgroundColor(builder.backgroundColor)
            scaleType = ImageView.ScaleType.FIT_CENTER
        }
        builder.imageLoader.loadImage(imageView, builder.images[builder.startPosition])
        dialog.setContentView(imageView)
        dialog.show()
    }

    class Builder<T>(val context: Context, val images: List<T>, val imageLoader: ImageLoader<T>) {
        var backgroundColor = Color.BLACK
            private set
        var startPosition = 0
            private set

        fun withBackgroundColor(color: Int) = apply { backgroundColor = color }

        fun withStartPosition(position: Int) = apply { startPosition = position }

        /** The real library animates from the tapped view; the stand-in opens without animation. */
        fun withTransitionFrom(@Suppress("UNUSED_PARAMETER") imageView: ImageView?) = this

        fun show(): StfalconImageViewer<T> = StfalconImageViewer(this).also { it.show() }
    }
}
