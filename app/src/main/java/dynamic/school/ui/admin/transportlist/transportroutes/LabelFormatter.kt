package dynamic.school.ui.admin.transportlist.transportroutes

import android.widget.TextView

/** Writes a label with a count, e.g. "Answered(" 3 ')' as "Answered(3)". */
object LabelFormatter {
    fun setLabel(prefix: String, count: Int, suffix: Char, textView: TextView) {
        textView.text = "$prefix$count$suffix"
    }
}
