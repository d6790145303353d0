/*
 * Displays nine chat-head rows inflated from item_msg_chathead, with no data source and no binding
 * work, so each row shows only what its layout defines. onItemClick is kept as a public field set
 * by the constructor, and the holder does not keep the binding.
 */
package dynamic.school.ui.teacher.chat;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.base.BindingInflater;
import dynamic.school.databinding.ItemMsgChatheadBinding;
import dynamic.school.re.zisHetPip2.R;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChatHeadAdapter extends RecyclerView.Adapter {

    public Function1<? super String, Unit> onItemClick;

    public ChatHeadAdapter(Function1<? super String, Unit> onItemClick) {
        this.onItemClick = onItemClick;
    }

    /**
     * Nothing is bound, so a recycled row looks exactly as it did when inflated.
     */
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {

    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMsgChatheadBinding binding = (ItemMsgChatheadBinding) BindingInflater.inflate(parent, R.layout.item_msg_chathead, parent, false);
        return new ChatHeadViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return 9;
    }

    public final class ChatHeadViewHolder extends RecyclerView.ViewHolder {
        public ChatHeadViewHolder(ItemMsgChatheadBinding binding) {
            super(binding.getRoot());
        }
    }
}
