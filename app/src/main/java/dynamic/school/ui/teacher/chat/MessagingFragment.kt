/*
 * Builds the messaging screen in code, without a layout file: a horizontal list of chat heads
 * stacked above a vertical list of chats in a vertical LinearLayout. Tapping a chat moves to the
 * chat screen through a navigation action. Tapping a chat head does nothing.
 */
package dynamic.school.ui.teacher.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.base.BaseFragment
import dynamic.school.re.zisHetPip2.R

/** The teacher's messaging: the chat heads in a row, the chats below; a chat opens its conversation. */
class MessagingFragment : BaseFragment() {
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ViewModelProvider(this)[ChatViewModel::class.java]
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = requireContext()
        val heads = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
            // The empty lambda means tapping a chat head has no effect.
            adapter = ChatHeadAdapter { }
        }
        val chats = RecyclerView(context).apply {
            layoutManager = LinearLayoutManager(context)
            // Every chat leads to the same destination, and no argument is passed with it.
            adapter = ChatAdapter { findNavController().navigate(R.id.action_messagingFragment_to_chatFragment) }
        }
        return LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            addView(heads)
            // The heads row uses the default wrap-content height. The chats list has MATCH_PARENT
            // height, so it takes the space left below the heads.
            addView(chats, LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        }
    }
}
