package dynamic.school.ui.prelogin.foundermessage

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.text.HtmlCompat
import androidx.viewpager.widget.PagerAdapter
import dynamic.school.data.model.commonmodel.general.SchoolIntroductionModel
import dynamic.school.data.model.commonmodel.general.SliderModel
import dynamic.school.re.zisHetPip2.R
import dynamic.school.utils.DatePickerHelper

/**
 * Pages of founder messages (mode 2) or of slides (mode 3); a tap on a page hands its item to
 * onClick.
 */
class FounderMessageAdapter(
    private val context: Context,
    private val items: List<*>,
    private val onClick: (Any?) -> Unit,
    private val mode: Int
) : PagerAdapter() {

    override fun getCount(): Int = items.size

    override fun isViewFromObject(view: View, item: Any): Boolean = view === item

    override fun instantiateItem(container: ViewGroup, position: Int): Any {
        val item = items[position]
        val view = LayoutInflater.from(context).inflate(R.layout.item_founder_message, container, false)
        val title = view.findViewById<TextView>(R.id.tvName)
        val text = view.findViewById<TextView>(R.id.tvMessage)
        val imagePath = if (mode == 2) {
            item as SchoolIntroductionModel.FounderMSG
            title.text = item.name + (item.designation?.let { ", $it" } ?: "")
            text.text = HtmlCompat.fromHtml(item.message, HtmlCompat.FROM_HTML_MODE_COMPACT).trim()
            item.imagePath
        } else {
            item as SliderModel
            title.text = item.title
            text.visibility = View.GONE
            item.imagePath
        }
        DatePickerHelper.loadImage(view.findViewById(R.id.ivImage), imagePath)
        view.setOnClickListener { onClick(item) }
        container.addView(view)
        return view
    }

    override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
        container.removeView(item as View)
    }

    override fun getPageTitle(position: Int): CharSequence = ""
}
