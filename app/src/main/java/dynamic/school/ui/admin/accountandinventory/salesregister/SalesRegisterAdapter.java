/*
 * Shows sales register rows in a RecyclerView, one row per DataColl entry in the public items
 * list. The search, sort and type filter listeners in this package rewrite that list in place and
 * then call notifyDataSetChanged, so the adapter itself never filters or sorts. Each bind fills
 * the row's text fields from one entry, shades rows in alternating colours and makes the party
 * name tappable to show it in a toast.
 */
package dynamic.school.ui.admin.accountandinventory.salesregister;

import android.view.View;
import android.view.ViewGroup;
import android.widget.Toast;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.base.BindingInflater;
import dynamic.school.data.model.adminmodel.account.GetNewSalesVatRegisterResponse;
import dynamic.school.databinding.ItemAdminSalesRegisterBinding;
import dynamic.school.re.zisHetPip2.R;
import dynamic.school.utils.AppUtils;
import dynamic.school.utils.DateFormatter;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class SalesRegisterAdapter extends RecyclerView.Adapter<SalesRegisterAdapter.SalesRegisterViewHolder> {

    public Function1<? super GetNewSalesVatRegisterResponse.DataColl, Unit> onItemClickListener;

    /**
     * Backing list read by getItemCount and onBindViewHolder; it starts empty and is changed from
     * outside, so every change must be followed by a notify call or the list and the shown rows
     * drift apart.
     */
    public final List<GetNewSalesVatRegisterResponse.DataColl> items;

    public SalesRegisterAdapter(Function1<? super GetNewSalesVatRegisterResponse.DataColl, Unit> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        items = new ArrayList<>();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(SalesRegisterViewHolder holder, int position) {
        ItemAdminSalesRegisterBinding binding = holder.binding;
        GetNewSalesVatRegisterResponse.DataColl item = items.get(position);

        binding.voucherDate.setText(DateFormatter.INSTANCE.formatDate(item.getVoucherDateAD()));
        binding.partyName.setText(item.getPartyName());
        // Product and invoice amounts are shown as String.valueOf renders them, while the VAT
        // amount goes through AppUtils.formatAmount, so these columns can differ in format.
        binding.productAmount.setText(String.valueOf(item.getProductAmount()));
        binding.voucherNo.setText(item.getVoucherNo());
        binding.invoiceAmount.setText(String.valueOf(item.getInvoiceAmount()));
        binding.vatAmount.setText(AppUtils.formatAmount(item.getVatAmount()));

        View root = binding.getRoot();
        // Even positions use background_color and odd ones white, so rows 0, 2 and 4 share one
        // shade; the colour is set on every bind because a recycled row keeps its previous
        // background.
        root.setBackgroundColor(
                ContextCompat.getColor(
                        root.getContext(),
                        position % 2 == 0 ? R.color.background_color : R.color.white
                )
        );

        // Shows the full party name of the tapped row
        binding.partyName.setOnClickListener(view ->
                Toast.makeText(binding.getRoot().getContext(), item.getPartyName(), Toast.LENGTH_SHORT).show()
        );
    }

    @Override
    public SalesRegisterViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemAdminSalesRegisterBinding binding = (ItemAdminSalesRegisterBinding) BindingInflater.inflate(
                parent, R.layout.item_admin_sales_register, parent, false);
        return new SalesRegisterViewHolder(binding);
    }

    /**
     * Keeps the row binding so onBindViewHolder reaches the row views directly through it.
     */
    public final class SalesRegisterViewHolder extends RecyclerView.ViewHolder {
        public final ItemAdminSalesRegisterBinding binding;

        public SalesRegisterViewHolder(ItemAdminSalesRegisterBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
