/*
 * Serves ViewPager pages from items, inflating each page on demand, adding it to the container and
 * returning the view itself as the page key. isViewFromObject and destroyItem depend on that key
 * being the view. The mode chooses the page kind: 3 builds slides and any other value builds
 * founder-message pages.
 */
package dynamic.school.ui.prelogin.foundermessage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.viewpager.widget.PagerAdapter
import dynamic.school.data.model.commonmodel.general.SchoolIntroductionModel
import dynamic.school.data.model.commonmodel.general.PreLoginSliderModel
import dynamic.school.data.model.commonmodel.general.SliderModel
import dynamic.school.databinding.PreLoginSliderBinding
import dynamic.school.ui.admin.studentlist.all.ClickActionListener
import dynamic.school.re.zisHetPip2.R
import dynamic.school.utils.DatePickerHelper

/**
 * Pages of founder messages (mode 2), a tap on a page handing its item to onClick, or of slides
 * (mode 3), a tap on a slide showing it full screen.
 */
class FounderMessageAdapter(
    private val context: Context,
    private val items: List<*>,
    private val onClick: (Any?) -> Unit,
    private val mode: Int
) : PagerAdapter() {

    override fun getCount(): Int = items.size

    /**
     * The key returned by instantiateItem is the page view, so an identity check is the match.
     */
    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = items[position]
        // Items must fit the mode. In mode 3 each one must be a SliderModel, and otherwise a
        // FounderMSG, or the cast throws ClassCastException.
        if (mode == 3) {
            item as SliderModel
            val slide = PreLoginSliderBinding.inflate(LayoutInflater.from(context), container, false)
            slide.tvTitle.text = item.title
            DatePickerHelper.loadImage(slide.ivSlider, item.imagePath)
            // In mode 3 the onClick argument is never called. The slide's tap goes to a
            // ClickActionListener holding the binding and the slide's title and image path.
            slide.ivSlider.setOnClickListener(ClickActionListener(slide, PreLoginSliderModel(item.title, item.imagePath)))
            container.addView(slide.root)
            return slide.root
        }
        val view = LayoutInflater.from(context).inflate(R.layout.item_founder_message, container, false)
        item as SchoolIntroductionModel.FounderMSG
        // Example: name "A" with designation "Principal" shows "A, Principal", and a null
        // designation shows just "A".
        view.findViewById<TextView>(R.id.tvName).text = item.name + (item.designation?.let { ", $it" } ?: "")
        // The message is HTML. Compact mode separates blocks with single line breaks, and trim
        // drops the whitespace left at either end.
        view.findViewById<TextView>(R.id.tvMessage).text =
            HtmlCompat.fromHtml(item.message, HtmlCompat.FROM_HTML_MODE_COMPACT).trim()
        DatePickerHelper.loadImage(view.findViewById(R.id.ivImage), item.imagePath)
        view.setOnClickListener { onClick(item) }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    /**
     * Pages have no titles.
     */
    override fun getPageTitle(position: Int): CharSequence = ""
}
