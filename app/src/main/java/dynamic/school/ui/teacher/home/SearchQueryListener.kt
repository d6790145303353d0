package dynamic.school.ui.teacher.home

import android.content.Context
import android.database.MatrixCursor
import android.provider.BaseColumns
import androidx.appcompat.widget.SearchView
import androidx.cursoradapter.widget.CursorAdapter
import dynamic.school.data.model.teachermodel.HomeNestedCardModel

/**
 * The search box of a home screen: as the text changes, the entries of [menuList] whose title
 * contains it become the suggestions, both in [suggestedList] (read by SearchSuggestionListener)
 * and, row for row, in the cursor of [adapter] (columns suggest_text_1 and suggest_icon_1).
 */
class SearchQueryListener(
    private val suggestedList: ArrayList<HomeNestedCardModel>,
    private val menuList: List<HomeNestedCardModel>,
    private val adapter: CursorAdapter,
    private val context: Context,
    private val searchView: SearchView
) : SearchView.OnQueryTextListener {

    override fun onQueryTextChange(newText: String?): Boolean {
        showSuggestions(newText)
        return true
    }

    /** Nothing matching: the keyboard goes away; otherwise the suggestions stay up to pick from. */
    override fun onQueryTextSubmit(query: String?): Boolean {
        if (showSuggestions(query) == 0) {
            searchView.clearFocus()
        }
        return true
    }

    private fun showSuggestions(text: String?): Int {
        val query = text?.trim().orEmpty()
        suggestedList.clear()
        val cursor = MatrixCursor(arrayOf(BaseColumns._ID, "suggest_text_1", "suggest_icon_1"))
        if (query.isNotEmpty()) {
            for (card in menuList) {
                val title = context.getString(card.title)
                if (title.contains(query, ignoreCase = true)) {
                    cursor.addRow(arrayOf<Any>(suggestedList.size, title, card.icon))
                    suggestedList.add(card)
                }
            }
        }
        adapter.changeCursor(cursor)
        return suggestedList.size
    }
}
