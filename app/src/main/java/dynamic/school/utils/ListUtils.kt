package dynamic.school.utils

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.data.model.teachermodel.SubjectModel
import dynamic.school.re.zisHetPip2.R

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

    /** Offers [subjects] in [spinner] after a "Select Subject" row; the chosen subject's id (0 for that row) goes to [onPicked]. */
    @JvmStatic
    fun setSubjects(spinner: Spinner, subjects: List<SubjectModel>, onPicked: (Int) -> Unit) {
        spinner.adapter = ArrayAdapter(
            spinner.context, R.layout.dropdown_spinner_item, listOf("Select Subject") + subjects.map { it.name.orEmpty() }
        )
        onItemSelected(spinner, subjects) { position, _ -> onPicked(subjects.getOrNull(position - 1)?.subjectId ?: 0) }
    }

    /** Lists [items] in [recyclerView], a row of text each (the item's toString); a tapped row's item goes to [onClick]. */
    @JvmStatic
    fun <T> setItems(recyclerView: RecyclerView, items: List<T>, onClick: (T) -> Unit) {
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        recyclerView.adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = object : RecyclerView.ViewHolder(
                LayoutInflater.from(parent.context).inflate(R.layout.item_option_menu, parent, false)
            ) {}

            override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
                (holder.itemView as TextView).text = items[position].toString()
                holder.itemView.setOnClickListener { onClick(items[position]) }
            }

            override fun getItemCount() = items.size
        }
    }
}
