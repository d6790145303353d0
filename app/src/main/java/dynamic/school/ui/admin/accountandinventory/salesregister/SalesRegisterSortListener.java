/*
 * Reorders the sales register when a sort option is picked in a spinner: position 0 sorts by
 * voucher date ascending, 1 by product name ascending and 2 by voucher number descending, while
 * any other position changes nothing. Each branch builds a new sorted list from the full items
 * list it was constructed with and replaces the adapter's items with it, so a sort also drops any
 * search or type filter shown before.
 */
package dynamic.school.ui.admin.accountandinventory.salesregister;

import android.view.View;
import android.widget.AdapterView;

import dynamic.school.data.model.adminmodel.account.GetNewSalesVatRegisterResponse;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

public final class SalesRegisterSortListener implements AdapterView.OnItemSelectedListener {
    public final SalesRegisterFragment fragment;
    public final List<GetNewSalesVatRegisterResponse.DataColl> items;

    public SalesRegisterSortListener(SalesRegisterFragment fragment, List<GetNewSalesVatRegisterResponse.DataColl> items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position != 0) {
            if (position != 1) {
                if (position == 2) {
                    // Voucher number, descending
                    SalesRegisterAdapter adapter = fragment.getAdapter();
                    // Swapping first and second in compareValues reverses the order; compareValues
                    // puts null before any value, so entries with no voucher number end up last
                    // here.
                    List<GetNewSalesVatRegisterResponse.DataColl> sorted = CollectionsKt.sortedWith(items,
                            (first, second) -> ComparisonsKt.compareValues(second.getVoucherNo(), first.getVoucherNo()));
                    adapter.items.clear();
                    adapter.items.addAll(sorted);
                    adapter.notifyDataSetChanged();
                }
            } else {
                // Product name, ascending
                SalesRegisterAdapter adapter = fragment.getAdapter();
                List<GetNewSalesVatRegisterResponse.DataColl> sorted = CollectionsKt.sortedWith(items,
                        (first, second) -> ComparisonsKt.compareValues(first.getProductName(), second.getProductName()));
                adapter.items.clear();
                adapter.items.addAll(sorted);
                adapter.notifyDataSetChanged();
            }
        } else {
            // Voucher date, ascending
            SalesRegisterAdapter adapter = fragment.getAdapter();
            List<GetNewSalesVatRegisterResponse.DataColl> sorted = CollectionsKt.sortedWith(items,
                    (first, second) -> ComparisonsKt.compareValues(first.getVoucherDateAD(), second.getVoucherDateAD()));
            adapter.items.clear();
            adapter.items.addAll(sorted);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
