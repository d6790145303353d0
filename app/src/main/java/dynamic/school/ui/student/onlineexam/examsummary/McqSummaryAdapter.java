/*
 * Feeds a RecyclerView with item_mcq rows that carry no data. Each view holder only wraps the root
 * of an inflated ItemMcqBinding. The constructor stores a no-argument callback in a public field;
 * nothing in this adapter calls it.
 */
package dynamic.school.ui.student.onlineexam.examsummary;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.base.BindingInflater;
import dynamic.school.databinding.ItemMcqBinding;
import dynamic.school.re.zisHetPip2.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

public final class McqSummaryAdapter extends RecyclerView.Adapter<McqSummaryAdapter.McqViewHolder> {

    public Function0<Unit> onItemClickCallback;

    public McqSummaryAdapter(Function0<Unit> onItemClickCallback) {
        this.onItemClickCallback = onItemClickCallback;
    }

    @Override
    public McqViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        ItemMcqBinding binding = (ItemMcqBinding) BindingInflater.inflate(parent, R.layout.item_mcq, parent, false);
        return new McqViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(McqViewHolder holder, int position) {
        // Items have no data to bind.
    }

    @Override
    public int getItemCount() {
        // The count is a constant, so the list always shows exactly ten identical rows whatever
        // the exam contains.
        return 10;
    }

    public final class McqViewHolder extends RecyclerView.ViewHolder {
        public McqViewHolder(ItemMcqBinding binding) {
            super(binding.getRoot());
        }
    }
}
