/*
 * Supplies two message rows inflated from item_chat_message, with no data and no binding step, so
 * both rows show the layout as defined. ChatWrapperAdapter creates one of these for each wrapper
 * row's nested list.
 */
package dynamic.school.ui.teacher.chat.chat;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.base.BindingInflater;
import dynamic.school.databinding.ItemChatMessageBinding;
import dynamic.school.re.zisHetPip2.R;

public final class ChatMessageAdapter extends RecyclerView.Adapter {
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemChatMessageBinding binding = (ItemChatMessageBinding) BindingInflater.inflate(parent, R.layout.item_chat_message, parent, false);
        return new ChatMessageViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // Fixed count; every instance reports two rows.
        return 2;
    }

    public final class ChatMessageViewHolder extends RecyclerView.ViewHolder {
        public ChatMessageViewHolder(ItemChatMessageBinding binding) {
            super(binding.getRoot());
        }
    }
}
