package dynamic.school.utils

import android.view.View
import android.widget.AdapterView
import android.widget.Spinner

object ListUtils {
    /** Runs onSelected(position, spinner) whenever an item of a spinner showing data is chosen. */
    @JvmStatic
    fun <T> onItemSelected(spinner: Spinner, data: T?, onSelected: (Int, AdapterView<*>) -> Unit) {
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>, view: View?, position: Int, id: Long) {
                if (data != null) onSelected(position, parent)
            }

            override fun onNothingSelected(parent: AdapterView<*>?) = Unit
        }
    }
}
