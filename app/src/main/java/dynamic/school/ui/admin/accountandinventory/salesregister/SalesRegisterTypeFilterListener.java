/*
 * Limits the sales register to one voucher type when an entry is picked in a type spinner:
 * position 0 keeps entries whose voucher type name is Sales Invoice, position 1 keeps Bills
 * Generated, and other positions leave the list as it is. Filtering always starts from the full
 * items list passed in, and the result replaces the adapter's items before the adapter is
 * notified, so it also replaces any earlier search or sort result.
 */
package dynamic.school.ui.admin.accountandinventory.salesregister;

import android.view.View;
import android.widget.AdapterView;

import dynamic.school.data.model.adminmodel.account.GetNewSalesVatRegisterResponse;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;
import java.util.Objects;

public final class SalesRegisterTypeFilterListener implements AdapterView.OnItemSelectedListener {
    public final SalesRegisterFragment fragment;
    public final List<GetNewSalesVatRegisterResponse.DataColl> items;

    public SalesRegisterTypeFilterListener(SalesRegisterFragment fragment, List<GetNewSalesVatRegisterResponse.DataColl> items) {
        this.fragment = fragment;
        this.items = items;
    }

    @Override
    public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {
        if (position != 0) {
            if (position == 1) {
                SalesRegisterAdapter adapter = fragment.getAdapter();
                Collection<GetNewSalesVatRegisterResponse.DataColl> filtered = new ArrayList<>();
                for (GetNewSalesVatRegisterResponse.DataColl item : items) {
                    // Objects.equals makes the match exact and case-sensitive, and an entry with a
                    // null type name matches neither branch.
                    if (Objects.equals(item.getVoucherTypeName(), "Bills Generated")) {
                        filtered.add(item);
                    }
                }
                adapter.items.clear();
                adapter.items.addAll(filtered);
                adapter.notifyDataSetChanged();
            }
        } else {
            SalesRegisterAdapter adapter = fragment.getAdapter();
            Collection<GetNewSalesVatRegisterResponse.DataColl> filtered = new ArrayList<>();
            for (GetNewSalesVatRegisterResponse.DataColl item : items) {
                if (Objects.equals(item.getVoucherTypeName(), "Sales Invoice")) {
                    filtered.add(item);
                }
            }
            adapter.items.clear();
            adapter.items.addAll(filtered);
            adapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onNothingSelected(AdapterView<?> parent) {}
}
