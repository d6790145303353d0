package dynamic.school.ui.admin.examreporttopper

import android.widget.TextView

/** Small text helpers shared by several screens. */
object TextViewUtils {
    /** Appends [text] to [sb] and shows the result in [view] (a null text is appended as "null"). */
    @JvmStatic
    fun appendToView(sb: StringBuilder, text: String?, view: TextView) {
        view.text = sb.append(text).toString()
    }
}
