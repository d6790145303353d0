/*
 * Builds the pre-login home screen: header images and labels, a search box whose suggestions lead
 * to other screens, and a list of content categories. onCreate gets the fragment-scoped
 * PreLoginViewModel, injects it and asks it to refresh school information before any view exists.
 * onCreateView inflates the layout once and keeps the root in cachedView. Later calls reuse that
 * root and only subscribe the school image observer again. Chosen search suggestions end in
 * navigateToDestination, which maps a string resource id to a navigation destination.
 */
package dynamic.school.ui.prelogin.prelogindashboard

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.cursoradapter.widget.CursorAdapter
import androidx.cursoradapter.widget.SimpleCursorAdapter
import dynamic.school.MyApp
import dynamic.school.base.BaseFragment
import dynamic.school.data.model.teachermodel.HomeCategoryCardModel
import dynamic.school.data.model.teachermodel.HomeNestedCardModel
import dynamic.school.databinding.FragmentHomeBinding
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.admin.home.HomeObserver
import dynamic.school.ui.prelogin.PreLoginViewModel
import dynamic.school.ui.prelogin.SchoolImagePathFlow
import dynamic.school.ui.teacher.home.SearchQueryListener
import dynamic.school.ui.teacher.home.SearchSuggestionListener

class PreLoginDashboardFragment : BaseFragment() {

    private lateinit var binding: FragmentHomeBinding

    lateinit var viewModel: PreLoginViewModel

    /**
     * Root of the first inflated layout; once set, onCreateView returns it instead of building the
     * screen again, and binding keeps pointing at those same views.
     */
    private var cachedView: View? = null

    private lateinit var categoryAdapter: HomeCategoryAdapter

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[PreLoginViewModel::class.java]
        MyApp.diComponent.injectPrelogin(viewModel)
        // Runs in onCreate, so it happens once per fragment instance rather than on every view
        // recreation.
        viewModel.refreshSchoolInformation()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        // Reuse the view that was inflated before
        if (cachedView != null) {
            // On this path only the school image observer, which died with the old view
            // lifecycle, is registered again; listeners and adapters stay on the kept views.
            SchoolImagePathFlow(viewModel.dbDao.getSchoolInformation()).asLiveData()
                .observe(viewLifecycleOwner, HomeObserver(binding, DEFAULT_POSITION + 1))
            return binding.root
        }

        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)

        // The DAO's school information is wrapped in SchoolImagePathFlow and turned into LiveData
        // tied to the view lifecycle, so this observer stops when the view is destroyed.
        SchoolImagePathFlow(viewModel.dbDao.getSchoolInformation()).asLiveData()
            .observe(viewLifecycleOwner, HomeObserver(binding, DEFAULT_POSITION + 1))

        // set up the ui with drawables
        binding.apply {
            ivUser.setImageResource(R.drawable.user)
            ivFile.setImageResource(R.drawable.file)
            ivLetter.setImageResource(R.drawable.letter)
            tvLogin.text = resources.getString(R.string.login)
            tvRules.text = resources.getString(R.string.rules)
            tvContactInfo.text = resources.getString(R.string.contact_info)
        }

        // Each header view gets a DashboardClickListener with its own index: ivLetter 0, ivFile 1,
        // ivUser 2 and card 3.
        binding.ivLetter.setOnClickListener(
            DashboardClickListener(
                this, 0
            )
        )
        binding.ivFile.setOnClickListener(
            DashboardClickListener(
                this, 1
            )
        )


        val searchView = binding.searchView

        val context = requireContext()
        // The cards the search box matches against come from the view model.
        val nestedCardModelList = viewModel.nestedCardList

        // Handle item selection from the suggestion list
        val navigateToDestination: (Int) -> Unit = { stringResId ->
            Companion.navigateToDestination(this, stringResId)
        }


        // Set up the SearchView suggestion list and search handling
        val from = arrayOf("suggest_text_1", "suggest_icon_1")
        // Column suggest_text_1 fills tvTitle and suggest_icon_1 fills ivIcon in each
        // item_home_search row. The adapter starts with a null cursor, so the suggestion list is
        // empty until a cursor is supplied.
        val to = intArrayOf(R.id.tvTitle, R.id.ivIcon)
        val suggestions = SimpleCursorAdapter(
            context,
            R.layout.item_home_search, null, from, to, CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER
        )
        // The query listener and the suggestion listener receive this one list instance, so
        // changes made through one are visible to the other.
        val suggestedList = ArrayList<HomeNestedCardModel>()

        searchView.apply {
            suggestionsAdapter = suggestions

            setOnQueryTextListener(SearchQueryListener(
                suggestedList, nestedCardModelList, suggestions, context, searchView
            ))

            // The navigateToDestination lambda forwards the chosen string resource id to the
            // companion function, together with this fragment.
            setOnSuggestionListener(SearchSuggestionListener(
                navigateToDestination, suggestedList
            ))

        }





        binding.ivUser.setOnClickListener(
            DashboardClickListener(
                this, 2
            )
        )

        binding.card.setOnClickListener(
            DashboardClickListener(
                this, 3
            )
        )

        // Keep only the categories that have entries
        viewModel.categoryList.clear()
        // categoryList is cleared just above, so this loop fills it from scratch and keeps the
        // fixed order. Only categories whose getNestedCards result is not empty are added. For
        // example, if t_service has no nested cards, the list becomes introduction, who we are and
        // events.
        for (model in listOf(
                HomeCategoryCardModel(
                    R.string.t_introduction,
                    R.color.blue_opq_10
                ),
                HomeCategoryCardModel(
                    R.string.t_who_we_are,
                    R.color.purple_opq_10
                ),
                HomeCategoryCardModel(
                    R.string.t_service,
                    R.color.red_opq_10
                ),
                HomeCategoryCardModel(
                    R.string.t_events,
                    R.color.yellow_opq_10
                )
            )
        ) {
            if (viewModel.getNestedCards(model).isNotEmpty()) {
                viewModel.categoryList.add(model)
            }
        }
        // A new adapter is built here, and its categories are replaced with the filtered list.
        categoryAdapter = HomeCategoryAdapter(viewModel, CategoryClickListener(
            this
        ))
        categoryAdapter.categories.clear()
        categoryAdapter.categories.addAll(viewModel.categoryList)


        binding.recyclerView.apply {
            layoutManager = LinearLayoutManager(requireContext())
            adapter = categoryAdapter
        }


        // Stored only after all setup is done, so every later call takes the early return at the
        // top.
        cachedView = binding.root

        return binding.root

    }

    override fun setToolbarVisible(visible: Boolean) {
        // Always passes false whatever the caller asks, so this screen never requests a visible
        // toolbar.
        super.setToolbarVisible(false)
    }


    companion object {
        private const val DEFAULT_POSITION = 0


        /**
         * Chooses the destination by string resource id. An id with no branch here is ignored, so
         * choosing a card whose title has no branch does nothing.
         */
        fun navigateToDestination(parentFragment: PreLoginDashboardFragment, stringResId: Int) {
            when (stringResId) {

                R.string.t_who_AboutUs -> {
                    parentFragment.findNavController().navigate(R.id.preLoginDashboardToAboutUs)
                }

                // Opens WebViewFragment with url and toolbarTitle arguments; the url is the page
                // that fragment loads.
                R.string.t_who_PrivacyPolicy -> {
                    parentFragment.findNavController().navigate(R.id.action_preLoginHomeFragment_to_webViewFragment , bundleOf(
                        "url" to "https://vendor.example/privacy-policy",
                        "toolbarTitle" to parentFragment.getString(R.string.t_who_PrivacyPolicy)
                    ))
                }

                R.string.vision_statement -> {
                    parentFragment.findNavController().navigate(R.id.preLoginDashboardToVision)
                }

                R.string.staff_hierarchy -> {
                    parentFragment.findNavController().navigate(R.id.preLoginDashboardToStaffHierarchyFragment)
                }

                R.string.t_who_NoticeBoard -> {
                    parentFragment.findNavController().navigate(R.id.preLoginDashboardToNoticeBoard)
                }

                R.string.founder_messages -> {
                    parentFragment.findNavController().navigate(R.id.preLoginDashboardToFounder)
                }

                // The calendar, upcoming, past and holiday entries use the same action. They
                // differ only in the eventType value (0, 2, 12 and 1) and the toolbar title.
                R.string.t_event_Calendar -> {
                    parentFragment.findNavController().navigate(
                        R.id.action_preLoginHomeFragment_to_eventCalendarFragment,
                        bundleOf(
                            "eventType" to 0,
                            "toolbarTitle" to "Events"
                        )
                    )
                }

                R.string.t_event_Gallery -> {
                    parentFragment.findNavController().navigate(R.id.preLoginDashboardToGallery)
                }

                R.string.t_event_video -> {
                    // Navigates by destination id directly instead of by an action defined on this
                    // screen.
                    parentFragment.findNavController().navigate(R.id.videoListFragment)
                }

                R.string.t_event_UpcomingEvents -> {
                    parentFragment.findNavController().navigate(
                        R.id.action_preLoginHomeFragment_to_eventCalendarFragment,
                        bundleOf(
                            "eventType" to 2,
                            "toolbarTitle" to "Upcoming Events"
                        )
                    )
                }

                R.string.t_event_PastEvents -> {
                    parentFragment.findNavController().navigate(
                        R.id.action_preLoginHomeFragment_to_eventCalendarFragment,
                        bundleOf(
                            "eventType" to 12,
                            "toolbarTitle" to "Past Events"
                        )
                    )
                }

                R.string.t_event_Holidays -> {
                    parentFragment.findNavController().navigate(
                        R.id.action_preLoginHomeFragment_to_eventCalendarFragment,
                        bundleOf(
                            "eventType" to 1,
                            "toolbarTitle" to "Holiday Events"
                        )
                    )
                }


                R.string.t_service_FeedbackSuggestion -> {
                    parentFragment.findNavController().navigate(R.id.feedbackFragment)
                }

                R.string.t_service_AcademicPrograms -> {
                    parentFragment.findNavController().navigate(R.id.academicsProgramFragment)
                }

                R.string.t_service_and_facilities -> {
                    parentFragment.findNavController().navigate(R.id.serviceAndFacilitiesFragment)
                }

                R.string.admission_procedure -> {
                    parentFragment.findNavController().navigate(R.id.admissionProcedureFragment)
                }

            }
        }
    }
}
