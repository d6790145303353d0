// Stand-in for the Ananas image editor's text-sticker fragment (AddTextFragment), which no registry
// serves: only the members the app's click listener (DispatchingClickListener, branch 26: a sticker's
// delete) uses. Written from those callers.
package iamutkarshtiwari.github.io.ananas.editimage.fragment

import android.view.View
import android.view.ViewGroup

class AddTextFragment {
    /** The view the text stickers are drawn in. */
    lateinit var stickerLayout: ViewGroup

    /** The text stickers added so far. */
    val textStickers = ArrayList<View>()

    /** Shows the border of [view] only (none when null). */
    fun showStickerBorder(view: View?) {
        for (sticker in textStickers) sticker.isSelected = sticker == view
    }
}
