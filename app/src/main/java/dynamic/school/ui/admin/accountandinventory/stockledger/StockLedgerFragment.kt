/*
 * Shows the stock ledger as a search box, a sort spinner and a list, stacked in a layout built in
 * code rather than inflated. Each time the view is created, onViewCreated fetches the product
 * summary, puts the rows into ledger and hands that list to the adapter. The search and sort
 * listeners get this same ledger instance when the views are made, so they read whatever the last
 * successful load left in it.
 */
package dynamic.school.ui.admin.accountandinventory.stockledger

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.LinearLayout
import android.widget.Spinner
import androidx.appcompat.widget.SearchView
import androidx.lifecycle.liveData
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.MyApp
import dynamic.school.base.BaseFragment
import dynamic.school.data.model.adminmodel.account.ProductGroupSummaryAsListResponse
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.di.AppComponentImpl
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.ResourceErrorMapper

/** The stock ledger: the server's products, searched by name and sorted by the sort spinner. */
class StockLedgerFragment : BaseFragment() {
    /**
     * Built with an empty click callback, so tapping a row does nothing here.
     */
    val adapter = StockLedgerAdapter { }

    /** The whole ledger as loaded, in the server's order; the listeners rebuild the shown rows from it. */
    private val ledger = ArrayList<ProductGroupSummaryAsListResponse.DataColl>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val search = SearchView(context).apply {
            // Keeps the query field open instead of collapsing it to an icon.
            setIconifiedByDefault(false)
            queryHint = getString(R.string.search)
            setOnQueryTextListener(StockLedgerSearchListener(this@StockLedgerFragment, ledger))
        }
        val sort = Spinner(context).apply {
            adapter = ArrayAdapter(context, R.layout.dropdown_spinner_item, listOf("Default", "Product Name"))
            onItemSelectedListener = StockLedgerSortListener(this@StockLedgerFragment, ledger)
        }
        val list = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            adapter = this@StockLedgerFragment.adapter
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(search)
            addView(sort)
            // Only the list gets full size; the search box and spinner take the vertical layout's
            // default wrap-content height above it.
            addView(list, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The API service comes straight from the concrete component's provider, not from an
        // injected ViewModel.
        val api = (MyApp.diComponent as AppComponentImpl).apiServiceProvider.get()
        liveData {
            try {
                emit(Resource.success(api.getProductGroupSummaryAsList()))
            } catch (e: Exception) {
                emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
            }
        }.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    // The list is emptied and refilled in place because both listeners hold this
                    // very instance, so a new list object would leave them reading stale rows.
                    ledger.clear()
                    ledger.addAll(it.data?.dataColl.orEmpty())
                    adapter.updateItems(ledger)
                }
                Resource.Status.ERROR -> showToast(it.exception?.message.toString())
                Resource.Status.LOADING -> {}
            }
        }
    }
}
