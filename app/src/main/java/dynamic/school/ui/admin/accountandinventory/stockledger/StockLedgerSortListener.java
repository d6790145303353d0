/*
 * Responds to a sort spinner on the stock ledger: position 0 hands the full items list back to the
 * adapter's updateItems, position 1 replaces the adapter's items with a new list sorted by product
 * name ascending, and other positions do nothing.
 */
package dynamic.school.ui.admin.accountandinventory.stockledger;

import android.view.View;
import android.widget.AdapterView;

import dynamic.school.data.model.adminmodel.account.ProductGroupSummaryAsListResponse;

import java.util.List;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;

public final class StockLedgerSortListener implements AdapterView.OnItemSelectedListener {
    public final StockLedgerFragment fragment;
    public final List<ProductGroupSummaryAsListResponse.DataColl> items;

    public StockLedgerSortListener(StockLedgerFragment fragment, List<ProductGroupSummaryAsListResponse.DataColl> items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position != 0) {
            if (position == 1) {
                // Product name, ascending
                StockLedgerAdapter adapter = fragment.getAdapter();
                // compareValues uses String's case-sensitive natural order and places null names
                // first; sortedWith is stable, so entries with equal names keep their original
                // relative order.
                List<ProductGroupSummaryAsListResponse.DataColl> sorted = CollectionsKt.sortedWith(items,
                        (first, second) -> ComparisonsKt.compareValues(first.getProductName(), second.getProductName()));
                adapter.items.clear();
                adapter.items.addAll(sorted);
                adapter.notifyDataSetChanged();
            }
        } else {
            fragment.getAdapter().updateItems(items);
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
