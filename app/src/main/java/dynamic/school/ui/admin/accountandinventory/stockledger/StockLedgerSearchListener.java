/*
 * Filters the stock ledger by product name as the query changes, keeping entries from the full
 * items list whose name contains the query ignoring case and placing them in the adapter's items.
 * It implements both the platform and the AndroidX SearchView query listener with the same two
 * methods, so one instance can serve either widget.
 */
package dynamic.school.ui.admin.accountandinventory.stockledger;

import android.widget.SearchView;

import dynamic.school.data.model.adminmodel.account.ProductGroupSummaryAsListResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

import kotlin.text.StringsKt;

public final class StockLedgerSearchListener
        implements SearchView.OnQueryTextListener, androidx.appcompat.widget.SearchView.OnQueryTextListener {
    public final StockLedgerFragment fragment;
    public final List<ProductGroupSummaryAsListResponse.DataColl> items;

    public StockLedgerSearchListener(StockLedgerFragment fragment, List<ProductGroupSummaryAsListResponse.DataColl> items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public boolean onQueryTextChange(String newText) {
        if (newText != null) {
            StockLedgerAdapter adapter = fragment.getAdapter();
            Collection<ProductGroupSummaryAsListResponse.DataColl> filtered = new ArrayList<>();
            for (ProductGroupSummaryAsListResponse.DataColl item : items) {
                if (StringsKt.contains(item.getProductName(), newText, true)) {
                    filtered.add(item);
                }
            }
            adapter.items.clear();
            adapter.items.addAll(filtered);
            adapter.notifyDataSetChanged();
        }
        // Returning false from both callbacks leaves the SearchView's default handling in place,
        // and a null query leaves the list untouched.
        return false;
    }

    @Override
    public boolean onQueryTextSubmit(String query) {
        return false;
    }
}
