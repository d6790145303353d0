/*
 * Builds an admin call-log screen with an export menu, a list, a one-entry filter spinner and a
 * labelled bar chart. onCreateView turns on the options menu and inflates the data-binding layout.
 * onViewCreated then uses that binding to attach the list adapter, fill the spinner and configure
 * the chart. The order matters: the lateinit binding must be set before onViewCreated reads it.
 */
package dynamic.school.ui.admin.calllog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import dynamic.school.base.BaseFragment
import dynamic.school.databinding.CallLogFragmentBinding
import dynamic.school.re.zisHetPip2.R
import dynamic.school.utils.ChartUtils
import java.util.Collections

class CallLogFragment : BaseFragment() {
    private lateinit var adapter: CallLogAdapter
    private lateinit var binding: CallLogFragmentBinding

    override fun onCreate(bundle: Bundle?) {
        super.onCreate(bundle)
        ViewModelProvider(this).get(CallLogViewModel::class.java)
    }

    override fun onCreateOptionsMenu(menu: Menu, menuInflater: MenuInflater) {
        menuInflater.inflate(R.menu.menu_export, menu)
        super.onCreateOptionsMenu(menu, menuInflater)
    }

    override fun onCreateView(layoutInflater: LayoutInflater, viewGroup: ViewGroup?, bundle: Bundle?): View {
        // Requesting the options menu makes the host call onCreateOptionsMenu, which inflates the
        // export menu into the toolbar.
        setHasOptionsMenu(true)
        // If this assignment were skipped, reading the lateinit binding in onViewCreated would
        // throw UninitializedPropertyAccessException.
        this.binding =
            DataBindingUtil.inflate(layoutInflater, R.layout.call_log_fragment, viewGroup, false)
        return binding.root
    }

    override fun onViewCreated(view: View, bundle: Bundle?) {
        super.onViewCreated(view, bundle)
        this.adapter = CallLogAdapter { }
        val spinner: Spinner = binding.spinnerLayout.spinner
        // The spinner gets a single fixed entry, so 0 is the only position a selection can report.
        spinner.adapter = ArrayAdapter(requireContext(), R.layout.dropdown_spinner_item, Collections.singletonList("Call To"))
        spinner.onItemSelectedListener = object : AdapterView.OnItemSelectedListener {
            override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
            }

            override fun onNothingSelected(parent: AdapterView<*>?) {
            }
        }
        binding.recyclerView.adapter = this.adapter
        // The five labels map to chart x-indices 0 to 4, and index 0 is blank. Bars at x = 1 show
        // "Staff" and bars at x = 3 show "Students".
        ChartUtils.setup(
            binding.chart,
            showValues = false,
            labels = listOf("", "Staff", "Teachers", "Students", "Others"),
            barWidth = 0.8f
        )
    }
}
