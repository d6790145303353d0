/*
 * Shows the notice board in a recycler view fed by PreLoginViewModel. onCreate must run first: it
 * gets the fragment-scoped view model and injects it, and onCreateView then attaches the adapter
 * and subscribes to the notice data.
 */
package dynamic.school.ui.prelogin.notice

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import dynamic.school.MyApp
import dynamic.school.base.BaseFragment
import dynamic.school.databinding.FragmentRecyclerViewBinding
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.prelogin.PreLoginViewModel

class NoticeBoardFragment : BaseFragment() {

    private lateinit var binding: FragmentRecyclerViewBinding
    lateinit var viewModel: PreLoginViewModel

    /**
     * Created on first access, which happens when onCreateView assigns it to the recycler view;
     * its click listener keeps a reference to this fragment.
     */
    val adapter by lazy {
        NoticeAdapter(NoticeClickListener(this))
    }
    private var filterText = ""


    companion object {
        private const val DEFAULT_POSITION = 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[PreLoginViewModel::class.java]
        MyApp.diComponent.injectPrelogin(viewModel)
    }


    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_recycler_view, container, false)
        binding.recyclerView.adapter = adapter

        // Two NoticeObservers, with positions 1 and 0, are registered on what getNoticeBoard
        // returns, both bound to viewLifecycleOwner.
        viewModel.getNoticeBoard().observe(viewLifecycleOwner, NoticeObserver(
            this, DEFAULT_POSITION + 1
        ))

        viewModel.getNoticeBoard().observe(viewLifecycleOwner, NoticeObserver(
            this, DEFAULT_POSITION
        )
        )

          return binding.root
    }



}
