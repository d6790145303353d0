/*
 * Binds product stock ledger entries to recycled rows. updateItems copies a new list into the
 * adapter's own items and redraws, and getItemCount reports that list's size. onCreateViewHolder
 * inflates item_admin_stock_ledger once per holder, and onBindViewHolder fills every text column
 * from the entry at the given position. The holder carries only the inflated binding, so each bind
 * rewrites all of a row's text and its background.
 */
package dynamic.school.ui.admin.accountandinventory.stockledger;

import android.view.View;
import android.view.ViewGroup;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.base.BindingInflater;
import dynamic.school.data.model.adminmodel.account.ProductGroupSummaryAsListResponse;
import dynamic.school.databinding.ItemAdminStockLedgerBinding;
import dynamic.school.re.zisHetPip2.R;
import dynamic.school.utils.AppUtils;

import java.util.ArrayList;
import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Shows one stock ledger row per product, with quantity, rate and amount columns for opening, in,
 * out and balance.
 */
public final class StockLedgerAdapter extends RecyclerView.Adapter<StockLedgerAdapter.StockLedgerViewHolder> {

    public final Function1<? super ProductGroupSummaryAsListResponse.DataColl, Unit> onItemClickListener;

    /**
     * Owned by the adapter and final, so updateItems changes its contents in place rather than
     * swapping the reference.
     */
    public final List<ProductGroupSummaryAsListResponse.DataColl> items;

    public StockLedgerAdapter(Function1<? super ProductGroupSummaryAsListResponse.DataColl, Unit> onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
        // Starts empty, so getItemCount returns 0 and no rows show until the first updateItems.
        items = new ArrayList<>();
    }

    /**
     * Replaces the whole list and redraws. newItems must not be this adapter's own items list,
     * since clearing first would empty it before it is copied.
     */
    public final void updateItems(List<ProductGroupSummaryAsListResponse.DataColl> newItems) {
        items.clear();
        // addAll copies the element references into this list, so later adding or removing on the
        // caller's newItems does not change what the adapter shows.
        items.addAll(newItems);
        // The whole list may differ, so every visible row is rebound rather than notifying
        // individual positions.
        notifyDataSetChanged();
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public void onBindViewHolder(StockLedgerViewHolder holder, int position) {
        ItemAdminStockLedgerBinding binding = holder.binding;
        // RecyclerView passes a position from 0 to getItemCount() - 1, so items must change only
        // through updateItems, which notifies the adapter.
        ProductGroupSummaryAsListResponse.DataColl item = items.get(position);

        binding.productName.setText(item.getProductName());
        binding.productCode.setText(item.getProductCode());
        binding.productAlias.setText(item.getProductAlias());
        // All quantity, rate and amount columns go through formatAmount, so quantities are
        // formatted the same way as money values.
        binding.openingQty.setText(AppUtils.formatAmount(item.getOpeningQty()));
        binding.openingRate.setText(AppUtils.formatAmount(item.getOpeningRate()));
        binding.openingAmt.setText(AppUtils.formatAmount(item.getOpeningAmt()));
        binding.inRate.setText(AppUtils.formatAmount(item.getInRate()));
        binding.inAmt.setText(AppUtils.formatAmount(item.getInAmt()));
        binding.inQty.setText(AppUtils.formatAmount(item.getInQty()));
        binding.outQty.setText(AppUtils.formatAmount(item.getOutQty()));
        binding.outRate.setText(AppUtils.formatAmount(item.getOutRate()));
        binding.outAmt.setText(AppUtils.formatAmount(item.getOutAmt()));
        binding.balanceQty.setText(AppUtils.formatAmount(item.getBalanceQty()));
        // The base unit is raw text from the entry and sits between the balance quantity and the
        // balance rate.
        binding.baseUnit.setText(item.getBaseUnit());
        binding.balanceRate.setText(AppUtils.formatAmount(item.getBalanceRate()));
        binding.balanceAmt.setText(AppUtils.formatAmount(item.getBalanceAmt()));
        View root = binding.getRoot();
        // Set on every bind because rows are recycled. Even positions get background_color and odd
        // ones white, so a reused view must not keep the shade of its previous position.
        root.setBackgroundColor(
                ContextCompat.getColor(
                        root.getContext(),
                        position % 2 == 0 ? R.color.background_color : R.color.white
                )
        );
    }

    @Override
    public StockLedgerViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemAdminStockLedgerBinding binding = (ItemAdminStockLedgerBinding) BindingInflater.inflate(
                parent, R.layout.item_admin_stock_ledger, parent, false);
        return new StockLedgerViewHolder(binding);
    }

    public final class StockLedgerViewHolder extends RecyclerView.ViewHolder {
        public final ItemAdminStockLedgerBinding binding;

        public StockLedgerViewHolder(ItemAdminStockLedgerBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }
}
