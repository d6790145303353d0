/*
 * Shows a constant five rows, each the canteen item layout exactly as inflated, with no data
 * behind them.
 */
package dynamic.school.ui.student.dashboard;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.base.BindingInflater;
import dynamic.school.databinding.CanteenItemBinding;
import dynamic.school.re.zisHetPip2.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class CanteenAdapter extends RecyclerView.Adapter<CanteenAdapter.CanteenViewHolder> {
    public final Function0<Unit> onItemClick;

    public CanteenAdapter(Function0<Unit> onItemClick) {

        this.onItemClick = onItemClick;
    }

    @Override
    public CanteenViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // The binding is handed only to the holder constructor, which keeps just its root view.
        CanteenItemBinding binding = (CanteenItemBinding) BindingInflater.inflate(parent, R.layout.item_admin_dashboard_canteen, parent, false);
        return new CanteenViewHolder(binding);
    }

    public static final class CanteenViewHolder extends RecyclerView.ViewHolder {
        public CanteenViewHolder(CanteenItemBinding binding) {
            super(binding.getRoot());
        }
    }

    @Override
    public void onBindViewHolder(CanteenViewHolder holder, int position) {
        // Rows show the inflated layout as is; nothing is bound.
    }

    @Override
    public int getItemCount() {
        // The count is constant, so the list always shows five rows whatever the screen's state.
        return 5;
    }
}
