package dynamic.school.ui.admin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.base.BaseFragment
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.re.zisHetPip2.R
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

/**
 * The shortest host of the admin's report pages: their filter controls on top ([filters]) and the
 * report below, one line per row.
 */
abstract class ReportFragment : BaseFragment() {
    lateinit var filters: LinearLayout
    private val rows = LinesAdapter()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        filters = LinearLayout(context).apply { orientation = LinearLayout.VERTICAL }
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = rows
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(filters)
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    /** Shows a loaded report as lines ("No records" when there are none), or a failed one's message. */
    fun <T> show(resource: Resource<T>, lines: (T) -> List<String>) {
        when (resource.status) {
            Resource.Status.SUCCESS ->
                rows.setLines(resource.data?.let(lines).orEmpty().ifEmpty { listOf(getString(R.string.no_records)) })
            Resource.Status.ERROR -> rows.setLines(listOf(resource.exception?.message ?: getString(R.string.no_records)))
            Resource.Status.LOADING -> {}
        }
    }

    /** A line of text above the report (e.g. the day it is for). */
    fun addCaption(text: String) {
        filters.addView(TextView(requireContext()).apply {
            this.text = text
            setPadding(16, 16, 16, 8)
        })
    }

    /** A spinner of the months, set to the current one; [onPick] gets the picked month (1-12). */
    fun addMonthPicker(onPick: (Int) -> Unit) {
        val months = DateFormatSymbols(Locale.ENGLISH).months.filter { it.isNotEmpty() }
        val spinner = Spinner(requireContext())
        spinner.adapter = ArrayAdapter(requireContext(), R.layout.dropdown_spinner_item, months)
        spinner.setSelection(Calendar.getInstance().get(Calendar.MONTH))
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) = onPick(position + 1)
            override fun onNothingSelected(parent: AdapterView<*>?) {}
        }
        filters.addView(spinner)
    }

    private class LinesAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        private var lines: List<String> = emptyList()

        fun setLines(newLines: List<String>) {
            lines = newLines
            notifyDataSetChanged()
        }

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
            object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(16, 12, 16, 12) }) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            (holder.itemView as TextView).text = lines[position]
        }

        override fun getItemCount() = lines.size
    }

    companion object {
        /** Today as the server's AD date, "yyyy-MM-dd". */
        fun today(): String = String.format(Locale.ENGLISH, "%tF", Calendar.getInstance())

        fun currentYear(): Int = Calendar.getInstance().get(Calendar.YEAR)
    }
}
