package dynamic.school.ui.admin.onlineclasslist.completed

import android.view.View

/**
 * A row tap of the lists whose rows carry no data of their own (kind 3: a chat of the messaging
 * list): hands the row's kind, as text, to [onClick].
 */
class CompletedClassClickListener(private val onClick: (String) -> Unit, private val kind: Int) : View.OnClickListener {
    override fun onClick(v: View?) {
        onClick(kind.toString())
    }
}
