/*
 * Filters the sales register list as the user types, choosing the field to match by the text
 * currently selected in the fragment's filter spinner. Each change scans the full items list it
 * was built with, keeps entries whose chosen field contains the query ignoring case, and puts the
 * result into the adapter's items before notifying it. Because it always starts from the full
 * list, shortening the query widens the result again.
 */
package dynamic.school.ui.admin.accountandinventory.salesregister;

import androidx.appcompat.widget.SearchView;

import dynamic.school.data.model.adminmodel.account.GetNewSalesVatRegisterResponse;
import dynamic.school.databinding.FragmentSalesRegisterBinding;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import kotlin.text.StringsKt;

public final class SalesRegisterSearchListener implements SearchView.OnQueryTextListener {
    public final SalesRegisterFragment fragment;
    public final List<GetNewSalesVatRegisterResponse.DataColl> items;

    public SalesRegisterSearchListener(SalesRegisterFragment fragment, List<GetNewSalesVatRegisterResponse.DataColl> items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        // A null query leaves the list as it is; an empty query matches every entry, since any
        // text contains the empty string.
        if (newText != null) {
            FragmentSalesRegisterBinding binding = fragment.binding;
            Object selectedItem = binding.filterSpinner.getSelectedItem();
            // Spinner entries are matched by exact text, so a selected label that is none of the
            // three strings below leaves the list unchanged.
            if (Objects.equals(selectedItem, "Product Name")) {
                SalesRegisterAdapter adapter = fragment.getAdapter();
                ArrayList<GetNewSalesVatRegisterResponse.DataColl> filtered = new ArrayList<>();
                for (GetNewSalesVatRegisterResponse.DataColl item : items) {
                    // Entries with no product name are dropped rather than matched.
                    if (item.getProductName() != null && StringsKt.contains(item.getProductName(), newText, true)) {
                        filtered.add(item);
                    }
                }
                adapter.items.clear();
                adapter.items.addAll(filtered);
                adapter.notifyDataSetChanged();
            } else if (Objects.equals(selectedItem, "Product Amount")) {
                SalesRegisterAdapter adapter = fragment.getAdapter();
                ArrayList<GetNewSalesVatRegisterResponse.DataColl> filtered = new ArrayList<>();
                for (GetNewSalesVatRegisterResponse.DataColl item : items) {
                    // The amount is compared as text, so a query of 12 keeps any amount whose
                    // String.valueOf form contains those digits anywhere, such as 312 or 1200.
                    if (StringsKt.contains(String.valueOf(item.getProductAmount()), newText, true)) {
                        filtered.add(item);
                    }
                }
                adapter.items.clear();
                adapter.items.addAll(filtered);
                adapter.notifyDataSetChanged();
            } else if (Objects.equals(selectedItem, "Voucher No")) {
                SalesRegisterAdapter adapter = fragment.getAdapter();
                ArrayList<GetNewSalesVatRegisterResponse.DataColl> filtered = new ArrayList<>();
                for (GetNewSalesVatRegisterResponse.DataColl item : items) {
                    if (StringsKt.contains(item.getVoucherNo(), newText, true)) {
                        filtered.add(item);
                    }
                }
                adapter.items.clear();
                adapter.items.addAll(filtered);
                adapter.notifyDataSetChanged();
            }
        }
        // Returning false lets the SearchView carry out its default handling as well.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }
}
