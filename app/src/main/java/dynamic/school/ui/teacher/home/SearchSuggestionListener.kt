package dynamic.school.ui.teacher.home

import androidx.appcompat.widget.SearchView
import dynamic.school.data.model.teachermodel.HomeNestedCardModel

/** A picked suggestion opens its entry: [onPick] gets the entry's title (a string resource id). */
class SearchSuggestionListener(
    private val onPick: (Int) -> Unit,
    private val suggestedList: ArrayList<HomeNestedCardModel>
) : SearchView.OnSuggestionListener {

    override fun onSuggestionSelect(position: Int): Boolean = false

    override fun onSuggestionClick(position: Int): Boolean {
        val card = suggestedList.getOrNull(position) ?: return false
        onPick(card.title)
        return true
    }
}
