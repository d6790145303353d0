/*
 * Loads the sales VAT register once per view and keeps it in register, a single list the search,
 * sort and type listeners also hold; they rebuild the adapter's rows from it. Spinner labels are
 * set before the listeners are attached, and each load refills the same list object rather than
 * replacing it, so the listeners see the latest data.
 */
package dynamic.school.ui.admin.accountandinventory.salesregister

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.Spinner
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.liveData
import dynamic.school.MyApp
import dynamic.school.base.BaseFragment
import dynamic.school.data.model.adminmodel.account.GetNewSalesVatRegisterResponse
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.databinding.FragmentSalesRegisterBinding
import dynamic.school.di.AppComponentImpl
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.ResourceErrorMapper

/**
 * The sales VAT register: the server's vouchers, searched by the field the filter spinner names,
 * sorted by the sort spinner and narrowed to one voucher type by the type spinner.
 */
class SalesRegisterFragment : BaseFragment() {
    lateinit var binding: FragmentSalesRegisterBinding
    val adapter = SalesRegisterAdapter { }

    /** The whole register as loaded; the listeners rebuild the shown rows from it. */
    private val register = ArrayList<GetNewSalesVatRegisterResponse.DataColl>()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_sales_register, container, false)
        binding.recyclerView.adapter = adapter
        fill(binding.filterSpinner, "Product Name", "Product Amount", "Voucher No")
        fill(binding.sortSpinner, "Voucher Date", "Product Name", "Voucher No")
        fill(binding.typeSpinner, "Sales Invoice", "Bills Generated")
        binding.searchView.setOnQueryTextListener(SalesRegisterSearchListener(this, register))
        // Sort and type listeners are attached after fill, which sets their adapters; the filter
        // spinner gets no listener here.
        binding.sortSpinner.onItemSelectedListener = SalesRegisterSortListener(this, register)
        binding.typeSpinner.onItemSelectedListener = SalesRegisterTypeFilterListener(this, register)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val api = (MyApp.diComponent as AppComponentImpl).apiServiceProvider.get()
        // A new liveData per created view, so returning to the fragment reloads the register.
        liveData {
            try {
                emit(Resource.success(api.getNewSalesVatRegister()))
            } catch (e: Exception) {
                emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
            }
        }.observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> {
                    // Cleared and refilled in place because the listeners keep this list object; a
                    // missing dataColl leaves it empty.
                    register.clear()
                    register.addAll(it.data?.dataColl.orEmpty())
                    // Shows the whole register again, so a search, sort or type choice made before
                    // the load is not reapplied.
                    adapter.items.clear()
                    adapter.items.addAll(register)
                    adapter.notifyDataSetChanged()
                }
                // A missing message shows as the text null.
                Resource.Status.ERROR -> showToast(it.exception?.message.toString())
                Resource.Status.LOADING -> {}
            }
        }
    }

    private fun fill(spinner: Spinner, vararg labels: String) {
        spinner.adapter = ArrayAdapter(requireContext(), R.layout.dropdown_spinner_item, labels.toList())
    }
}
