/*
 * Shows the feedback form and hands the send button's taps to a ClickActionListener built from the
 * binding and this fragment. The view model is made and injected only in onViewCreated.
 */
package dynamic.school.ui.prelogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import dynamic.school.MyApp
import dynamic.school.base.BaseFragment
import dynamic.school.databinding.FeedbackBinding
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.admin.studentlist.all.ClickActionListener

class FeedbackFragment : BaseFragment() {
    private lateinit var binding: FeedbackBinding
    /**
     * Lateinit and set only in onViewCreated, so reading it before the view exists throws
     * UninitializedPropertyAccessException.
     */
    lateinit var feedbackViewModel: PreLoginViewModel

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_feedback, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // ViewModelProvider(this) scopes the instance to this fragment, so it lives as long as the
        // fragment does and is not shared with other screens.
        feedbackViewModel = ViewModelProvider(this)[PreLoginViewModel::class.java]
        MyApp.diComponent.injectPrelogin(feedbackViewModel)
        binding.btnSend.setOnClickListener(ClickActionListener(binding, this))
    }
}
