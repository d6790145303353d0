package dynamic.school.utils

import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

object RecyclerViewUtils {
    /** A vertical list, optionally of fixed size and with a divider between rows. */
    fun setup(recyclerView: RecyclerView, hasFixedSize: Boolean = false, showDivider: Boolean = false) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.setHasFixedSize(hasFixedSize)
        if (showDivider) recyclerView.addItemDecoration(DividerItemDecoration(recyclerView.context, DividerItemDecoration.VERTICAL))
    }
}
