/*
 * Shows a fixed two rows of the chat message item layout with no backing data. Each bind gives the
 * row root a CompletedClassClickListener built from the onClick callback and the constant 3, so a
 * tap on a row is handled by that listener and not by this adapter.
 */
package dynamic.school.ui.teacher.chat;

import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import dynamic.school.base.BindingInflater;
import dynamic.school.databinding.ItemMsgChatBinding;
import dynamic.school.re.zisHetPip2.R;
import dynamic.school.ui.admin.onlineclasslist.completed.CompletedClassClickListener;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ChatAdapter extends RecyclerView.Adapter {

    /**
     * Read at bind time, so reassigning it affects only rows bound after the change.
     */
    public Function1<? super String, Unit> onClick;

    public ChatAdapter(Function1<? super String, Unit> onClick) {
        this.onClick = onClick;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        ChatAdapter.ChatViewHolder h = (ChatAdapter.ChatViewHolder) holder;

        // A new listener is created on every bind and replaces the one a recycled row had.
        h.binding.getRoot().setOnClickListener(new CompletedClassClickListener(onClick,3));


    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        ItemMsgChatBinding binding = (ItemMsgChatBinding) BindingInflater.inflate(parent, R.layout.item_msg_chat, parent, false);
        return new ChatViewHolder(binding);
    }

    @Override
    public int getItemCount() {
        // Constant count: the list always has two rows.
        return 2;
    }

    public final class ChatViewHolder extends RecyclerView.ViewHolder {
        public ItemMsgChatBinding binding;
        static public final int ITEM_TYPE = 0;
        public ChatViewHolder(ItemMsgChatBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

}
