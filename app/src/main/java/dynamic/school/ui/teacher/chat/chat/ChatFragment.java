/*
 * Builds the chat screen view: it inflates fragment_chat through data binding, hooks btnAction to
 * a StudentRemarksClickListener holding this fragment, and attaches the wrapper adapter to rvChat.
 * The toolbar override keeps the toolbar hidden whatever the caller asks.
 */
package dynamic.school.ui.teacher.chat.chat;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;

import dynamic.school.base.BaseFragment;
import dynamic.school.databinding.FragmentChatBinding;
import dynamic.school.re.zisHetPip2.R;
import dynamic.school.ui.common.studentremarks.StudentRemarksClickListener;

public final class ChatFragment extends BaseFragment {
    public static final int DEFAULT_INDEX = 0;

    /**
     * Created with the fragment, so a recreated view reattaches the same adapter instance.
     */
    public final ChatWrapperAdapter wrapperAdapter = new ChatWrapperAdapter();
    public FragmentChatBinding binding;

    @Override
    public void setToolbarVisible(boolean visible) {

        // The argument is ignored; false is always passed to the base class.
        super.setToolbarVisible(false);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {

        this.binding = (FragmentChatBinding) DataBindingUtil.inflate(inflater, R.layout.fragment_chat, container, false);
        this.binding.btnAction.setOnClickListener(new StudentRemarksClickListener(this));

        this.binding.rvChat.setAdapter(this.wrapperAdapter);




        return this.binding.getRoot();
    }






}
