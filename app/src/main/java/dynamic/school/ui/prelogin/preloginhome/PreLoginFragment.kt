/*
 * Binds the landing screen. onViewCreated sets up the recyclers and routes buttons to
 * PreLoginClickListener by code. It then injects a fragment-scoped PreLoginViewModel and observes
 * five streams: four go to PreLoginObserver with indexes 0 to 3, and one only logs errors. handler
 * and slideRunnable hold the slide timer's state, and onDestroyView cancels it.
 */
package dynamic.school.ui.prelogin.preloginhome

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import dynamic.school.MyApp
import dynamic.school.base.BaseFragment
import dynamic.school.databinding.FragmentPreLoginHomeBinding
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.prelogin.PreLoginViewModel
import dynamic.school.ui.prelogin.notice.NoticeAdapter

/**
 * The landing screen before login: school introduction, slides, latest notices and upcoming
 * events, filled by PreLoginObserver.
 */
class PreLoginFragment : BaseFragment() {
    /**
     * Public and lateinit so helpers such as SlideTimer can reach the views. It is set in
     * onCreateView and never cleared.
     */
    lateinit var binding: FragmentPreLoginHomeBinding

    /**
     * Bound to the main looper, so posted runnables run on the UI thread where views may be
     * touched.
     */
    @JvmField
    val handler = Handler(Looper.getMainLooper())

    /**
     * Null until a slide show is started; onDestroyView cancels it only when set.
     */
    @JvmField
    var slideRunnable: Runnable? = null

    /**
     * Lazy, built on first use. Any notice tap opens the full notice board, and the tapped notice
     * is ignored.
     */
    @JvmField
    val noticeAdapter: Lazy<NoticeAdapter> = lazy { NoticeAdapter { findNavController().navigate(R.id.noticeBoardFragment) } }

    @JvmField
    val upcomingAdapter: Lazy<UpcomingEventAdapter> = lazy {
        // An event tap acts like the events button, code 6, with no view passed.
        UpcomingEventAdapter { PreLoginClickListener(this, 6).onClick(null) }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_pre_login_home, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.noticeRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.upcomingRecycler.layoutManager = LinearLayoutManager(requireContext())
        binding.upcomingRecycler.adapter = upcomingAdapter.value
        // The numeric code picks the action inside PreLoginClickListener.
        binding.btnDashboard.setOnClickListener(PreLoginClickListener(this, 0))
        binding.btnLogin.setOnClickListener(PreLoginClickListener(this, 1))
        binding.btnRegistration.setOnClickListener(PreLoginClickListener(this, 2))
        binding.btnNotices.setOnClickListener(PreLoginClickListener(this, 4))
        binding.btnEvents.setOnClickListener(PreLoginClickListener(this, 6))
        binding.visionTitle.setOnClickListener(PreLoginClickListener(this, 3))

        val viewModel = ViewModelProvider(this)[PreLoginViewModel::class.java]
        MyApp.diComponent.injectPrelogin(viewModel)
        // The second argument is the index PreLoginObserver receives for this stream: 0
        // introduction, 1 slides, 2 notices, 3 events.
        viewModel.getSchoolIntroduction().observe(viewLifecycleOwner, PreLoginObserver(this, 0))
        viewModel.getSlides().observe(viewLifecycleOwner, PreLoginObserver(this, 1))
        // getNoticeBoard returns the view model's single lazy stream, so other observers of it
        // share one fetch.
        viewModel.getNoticeBoard().observe(viewLifecycleOwner, PreLoginObserver(this, 2))
        viewModel.getAllEvents().observe(viewLifecycleOwner, PreLoginObserver(this, 3))
        // Keeps the school's who-we-are pages synced into the cache while the landing screen shows.
        viewModel.getWhoWeAre().observe(viewLifecycleOwner, ErrorLogObserver.PRELOGIN_LOGGER)
    }

    override fun onDestroyView() {
        // SlideTimer reposts itself every 3.2 s and reads binding. Removing the pending callback
        // stops it from looping on against the old view.
        slideRunnable?.let { handler.removeCallbacks(it) }
        super.onDestroyView()
    }
}
