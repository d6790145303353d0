/*
 * Feeds rvChat two wrapper rows, each holding a nested RecyclerView that gets its own
 * ChatMessageAdapter, so the screen shows two groups of two message rows. The holder keeps the
 * wrapper binding so that bind can reach the nested list.
 */
package dynamic.school.ui.teacher.chat.chat;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.base.BindingInflater;
import dynamic.school.databinding.ItemChatMessagesWrapperBinding;
import dynamic.school.re.zisHetPip2.R;

public final class ChatWrapperAdapter extends RecyclerView.Adapter {
    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChatWrapperViewHolder h = (ChatWrapperViewHolder) holder;
        // A new adapter on every bind replaces the previous one, so a recycled or rebound wrapper
        // rebuilds its nested rows from scratch.
        h.binding.rvMessages.setAdapter(new ChatMessageAdapter());
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemChatMessagesWrapperBinding binding = (ItemChatMessagesWrapperBinding) BindingInflater.inflate(parent, R.layout.item_chat_messages_wrapper, parent, false);
        return new ChatWrapperViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        return 2;
    }

    public final class ChatWrapperViewHolder extends RecyclerView.ViewHolder {
        public ItemChatMessagesWrapperBinding binding;
        public ChatWrapperViewHolder(ItemChatMessagesWrapperBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
