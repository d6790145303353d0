/*
 * Builds the admin home screen: a header with the signed-in user's name, role and photo, a search
 * box whose suggestions open screens, quick action buttons, and a RecyclerView of module cards fed
 * by AdminHomeViewModel. onCreate gives the view model its API service and DAO from the app's DI
 * component, and installs a back handler that exits only on a second press. onCreateView inflates
 * the layout once and caches its root, so later calls reuse the same views and only register the
 * LiveData observers again. Those observers push either the module list or the search results into
 * one shared adapter. navigateByStringId turns a menu string resource id into a navigation action
 * or an activity launch, and search suggestions are routed through it.
 */
package dynamic.school.ui.admin.home

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.cursoradapter.widget.CursorAdapter
import androidx.cursoradapter.widget.SimpleCursorAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.asLiveData
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import com.puskal.ridegps.MultipleVechicleViewActivity
import dynamic.school.MyApp
import dynamic.school.base.BaseFragment
import dynamic.school.base.UserSession
import dynamic.school.data.model.adminmodel.ExamTypeClassSecModel
import dynamic.school.data.model.teachermodel.HomeNestedCardModel
import dynamic.school.databinding.FragmentHomeBinding
import dynamic.school.di.AppComponentImpl
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.admin.examreporttopper.TopperArgs
import dynamic.school.ui.teacher.home.SearchQueryListener
import dynamic.school.ui.teacher.home.SearchSuggestionListener
import java.io.Serializable
import java.util.ArrayList
import kotlinx.coroutines.flow.distinctUntilChanged

class AdminHomeFragment : BaseFragment() {
    /**
     * Assigned in onCreate, so it is ready before onCreateView reads allCards or dbDao from it.
     */
    lateinit var viewModel: AdminHomeViewModel
    /**
     * Set on the first onCreateView only; later calls reuse this binding together with the cached
     * rootView.
     */
    lateinit var binding: FragmentHomeBinding
    /**
     * Stays null until the first onCreateView completes; a non-null value is what tells
     * onCreateView to skip inflation and reuse the existing views.
     */
    private var rootView: View? = null
    /**
     * Created once per inflation and shared by both the module-list and search-result observers.
     */
    private lateinit var adapter: AdminHomeAdapter

    /**
     * Starts at 0, and System.currentTimeMillis is measured from the epoch, so the first back
     * press can never fall inside the two-second window and always shows the toast.
     */
    private var lastBackPressTime: Long = 0

    /**
     * The argument is ignored and false is always passed up, so this screen never shows the
     * toolbar.
     */
    override fun setToolbarVisible(isVisible: Boolean) {
        super.setToolbarVisible(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment instance, so it outlives the view and keeps
        // its data when the view is rebuilt.
        viewModel = ViewModelProvider(this)[AdminHomeViewModel::class.java]

        (MyApp.diComponent as AppComponentImpl).let {
            viewModel.apiService = it.apiServiceProvider.get()
            viewModel.dbDao = it.dbDaoProvider.get()
        }

        // Registered with this fragment as the lifecycle owner, so the dispatcher only uses the
        // callback while the fragment is started and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this@AdminHomeFragment
        ) {

            // Handle the back press logic here
            val currentTime = System.currentTimeMillis()
            // Example: a press at t=10,000 ms shows the toast and stores 10,000; a press at 11,500
            // is below 12,000 and finishes the activity, while a press at 12,500 shows the toast
            // again and starts a new window.
            if (currentTime < lastBackPressTime + 2000) { // 2000 milliseconds = 2 seconds
                // Pressed twice within two seconds, exit the app
                requireActivity().finish()
            } else {
                Toast.makeText(requireActivity(), "Press again to exit", Toast.LENGTH_SHORT).show()
                // Storing the time of the press that showed the toast makes the next two-second
                // window start from that press.
                lastBackPressTime = System.currentTimeMillis()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View? {
        // Reuse path: the views already exist, but the observers must be registered again because
        // each new view lifecycle owner drops the old registrations.
        rootView?.let {
            observeData()
            return binding.root
        }


        // First inflation path; everything below runs only once per fragment instance unless
        // rootView is cleared.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)

        binding.ivGuide.setImageResource(R.drawable.question)
        binding.tvSos.text = getString(R.string.user_log)

        // Without a login response the name, role and photo views keep whatever the layout
        // defines.
        UserSession.loginResponse?.let {
            binding.tvUserName.text = it.name
            // The null-safe check treats a null photoPath and an empty one the same way, so in
            // both cases no remote image is requested.
            if (it.photoPath?.isNotEmpty() == true) {
                it.photoPath?.let { path ->
                    val imageView: ImageView = binding.ivUserPhoto
                    // Glide shows the placeholder until the image loads. The address is built by
                    // appending photoPath to the portal's base path.
                    Glide.with(imageView.context)
                        .load("https://erp-portal.example/$path")
                        .placeholder(R.drawable.ic_user_white)
                        .into(imageView)
                }
            } else {
                viewModel.dbDao.getSchoolInformation().distinctUntilChanged().asLiveData()
                    .observe(viewLifecycleOwner) { }
            }
            binding.tvUserRole.text = it.userName
        }

        val search_view = binding.searchView
        val context = requireContext()
        // The cursor starts as null and the adapter maps the cursor's suggest_text_1 and
        // suggest_icon_1 columns onto the item's title and icon views;
        // FLAG_REGISTER_CONTENT_OBSERVER lets it refresh when a cursor it holds reports a content
        // change.
        val searchViewAdapter = SimpleCursorAdapter(
            context,
            R.layout.item_home_search,
            null,
            arrayOf("suggest_text_1", "suggest_icon_1"),
            intArrayOf(R.id.tvTitle, R.id.ivIcon),
            CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER
        )
        // The same list instance goes to both the query listener and the suggestion listener, so
        // anything the first stores there is what the second sees when a suggestion is picked.
        val simpleSuggestionList = ArrayList<HomeNestedCardModel>()
        // The full card set from the view model is the pool the query listener works over.
        val cards = viewModel.allCards
        search_view.suggestionsAdapter = searchViewAdapter
        val onQueryTextListener = SearchQueryListener(
            simpleSuggestionList,
            cards,
            searchViewAdapter,
            context,
            search_view
        )
        search_view.setOnQueryTextListener(onQueryTextListener)
        // A picked suggestion ends in navigateByStringId with a string resource id, so search
        // results open the same screens as the menu entries with matching ids.
        search_view.setOnSuggestionListener(
            SearchSuggestionListener(
                { stringId ->
                    navigateByStringId(stringId)
                },
                simpleSuggestionList
            )
        )

        // Observers bound to viewLifecycleOwner only receive values once that owner is started,
        // which happens after onCreateView returns, so the adapter assigned further down is in
        // place by the first callback.
        observeData()

        // Both admission buttons open the same destination and differ only in the "value"
        // argument: 0 here, 1 for the offline button.
        binding.mbtnOnline.visibility = View.VISIBLE
        binding.mbtnOnline.setOnClickListener {
            findNavController().navigate(
                R.id.action_adminHomeFragment_to_admissionEnquirySourceFragment,
                Bundle().apply { putInt("value", 0) })
        }

        binding.mbtnOffline.setOnClickListener {
            findNavController()
                .navigate(
                    R.id.action_adminHomeFragment_to_admissionEnquirySourceFragment,
                    Bundle().apply { putInt("value", 1) })
        }

        // The SMS button passes value 1 and the notification button value 0, matching the
        // a_academic_sendSms and a_academic_sendNotice menu entries.
        binding.btnSendSms.setOnClickListener {
            binding.root.findNavController()
                .navigate(
                    R.id.action_adminHomeFragment_to_smsNotificationAdminFragment,
                    bundleOf("value" to 1)
                )
        }
        // The guide icon opens the same screen as the a_who_AboutUs menu entry.
        binding.ivGuide.setOnClickListener {
            findNavController().navigate(R.id.aboutUsFragment)
        }
        binding.btnSendNotification.setOnClickListener {
            binding.root.findNavController()
                .navigate(
                    R.id.action_adminHomeFragment_to_smsNotificationAdminFragment,
                    bundleOf("value" to 0)
                )
        }

        // The adapter gets the view model and a menu listener that holds this fragment, which is
        // how card taps can reach back to this fragment.
        adapter = AdminHomeAdapter(
            viewModel,
            AdminHomeMenuListener(this@AdminHomeFragment)
        )
        binding.rv.layoutManager = LinearLayoutManager(requireContext())
        binding.rv.adapter = adapter

        // Caching the root here is what turns later onCreateView calls into the reuse path above.
        rootView = binding.root
        return binding.root
    }

    /**
     * Called from both onCreateView paths; each call attaches new observers to the current view
     * lifecycle owner, and they are removed when that view is destroyed.
     */
    private fun observeData() {
        // The emitted school info is not read; each emission only reloads the user's photo when a
        // photoPath is present.
        viewModel.getSchoolInfo().observe(viewLifecycleOwner) {
            UserSession.loginResponse?.let { user ->
                if (user.photoPath?.isNotEmpty() == true) {
                    val imageView: ImageView = binding.ivUserPhoto
                    Glide.with(imageView.context)
                        .load("https://erp-portal.example/${user.photoPath}")
                        .placeholder(R.drawable.ic_user_white)
                        .into(imageView)
                }
            }
        }

        // This and the search-results observer both call submitList on one adapter, so the list
        // shown is whichever of the two emitted last.
        viewModel.getAdminModules().observe(viewLifecycleOwner) {
            adapter.submitList(it)
        }
        viewModel.getSearchResults().observe(viewLifecycleOwner) {
            // An empty search result shows the "no results" message while still submitting the
            // empty list, which clears the cards.
            binding.searchMessage.visibility = if (it.isEmpty()) View.VISIBLE else View.GONE
            adapter.submitList(it)
        }
    }

    /**
     * Each when branch checks one string resource id; an id with no branch falls through and
     * nothing happens, because there is no else branch.
     */
    internal fun navigateByStringId(stringId: Int) {
        when (stringId) {
            // This entry opens the calendar without arguments, unlike t_event_Calendar below,
            // which passes eventType and a title.
            R.string.a_service_Calendar -> {
                findNavController().navigate(R.id.action_adminHomeFragment_to_eventCalendarFragment)
            }

            R.string.a_service_AcademicPrograms -> {
                findNavController().navigate(R.id.action_adminHomeFragment_to_academicsProgramFragment)
            }

            R.string.a_setup_ChangePassword -> {
                findNavController().navigate(R.id.action_adminHomeFragment_to_updatePasswordFragment)
            }

            // The date style entry goes straight to the settings destination by id, not through an
            // action from this fragment.
            R.string.a_setup_DateStyle -> {
                findNavController().navigate(R.id.settingFragment)
            }

            R.string.a_setup_ipBlocker -> {
                findNavController().navigate(R.id.action_adminHomeFragment_to_allowedOrBlockedIpListFragment)
            }

            // logout() runs only from the positive button; Cancel just dismisses the dialog.
            R.string.t_setup_Logout -> {
                android.app.AlertDialog.Builder(requireContext())
                    .setMessage(requireContext().resources.getString(R.string.are_your_sure_logout))
                    .setPositiveButton("Logout") { _, _ ->
                        logout()
                    }
                    .setNegativeButton(
                        "Cancel"
                    ) { dialog, _ ->
                        dialog.dismiss()
                    }
                    .show()
            }

            R.string.a_who_AboutUs -> {
                findNavController().navigate(R.id.aboutUsFragment)
            }

            R.string.a_who_Executives -> {
                findNavController().navigate(R.id.staffHierarchyFragment)
            }

            R.string.a_who_NoticeBoard -> {
                findNavController().navigate(R.id.noticeBoardFragment)
            }

            R.string.t_who_PrivacyPolicy -> {
                // The web view's toolbar title comes from the same string resource that selected
                // this branch, so the title and the menu label always match.
                val title = requireContext().resources.getString(R.string.t_who_PrivacyPolicy)
                findNavController().navigate(
                    R.id.action_adminHomeFragment_to_webViewFragment,
                    Bundle().apply {
                        putString("url", "https://school-erp.example/privacy-policy")
                        putString("toolbarTitle", title)
                    })
            }

            R.string.t_event_Gallery -> {
                findNavController().navigate(R.id.galleryFragment)
            }

            R.string.t_event_Calendar -> {
                // The four event branches share one destination and differ only in eventType (0,
                // 1, 2, 12) and the toolbar title string.
                findNavController().navigate(
                    R.id.action_adminHomeFragment_to_eventCalendarFragment,
                    Bundle().apply {
                        putInt("eventType", 0)
                        putString("toolbarTitle", "Event Calendar")
                    })
            }

            R.string.t_event_Holidays -> {
                findNavController().navigate(
                    R.id.action_adminHomeFragment_to_eventCalendarFragment,
                    Bundle().apply {
                        putInt("eventType", 1)
                        putString("toolbarTitle", "Holidays")
                    })
            }

            R.string.t_event_UpcomingEvents -> {
                findNavController().navigate(
                    R.id.action_adminHomeFragment_to_eventCalendarFragment,
                    Bundle().apply {
                        putInt("eventType", 2)
                        putString("toolbarTitle", "Upcoming Event")
                    })
            }

            R.string.t_event_PastEvents -> {
                findNavController().navigate(
                    R.id.action_adminHomeFragment_to_eventCalendarFragment,
                    Bundle().apply {
                        putInt("eventType", 12)
                        putString("toolbarTitle", "Past Events")
                    })
            }

            R.string.t_event_video -> {
                findNavController().navigate(R.id.videoListFragment)
            }

            R.string.a_onlineClass_todaysClasses -> {
                findNavController().navigate(R.id.action_adminHomeFragment_to_onlineClassesTodayFragment)
            }

            R.string.a_onlineClass_completedClasses -> {
                findNavController().navigate(R.id.action_adminHomeFragment_to_onlineClassesCompletedFragment)
            }

            R.string.a_onlineClass_missedClasses -> {
                findNavController().navigate(R.id.action_adminHomeFragment_to_onlineClassesMissedFragment)
            }

            R.string.a_academic_employeeList -> {
                findNavController().navigate(R.id.action_adminHomeFragment_to_employeeListFragment)
            }

            R.string.a_academic_studentList -> {
                findNavController().navigate(R.id.action_adminHomeFragment_to_stdList2Fragment)
            }

            // Assignment and homework summaries use the same action with no arguments, and so do
            // the two comparison entries below; the destination gets nothing to tell them apart.
            R.string.a_academic_assignmentSummary -> {
                findNavController().navigate(R.id.action_adminHomeFragment_to_hwOrAssignmentListFragment)
            }

            R.string.a_academic_assignmentComparision -> {
                findNavController().navigate(R.id.action_adminHomeFragment_to_hwOrAssignmentComparisonFragment)
            }

            R.string.a_academic_homeworkSummary -> {
                findNavController().navigate(R.id.action_adminHomeFragment_to_hwOrAssignmentListFragment)
            }

            R.string.a_academic_homeworkComparision -> {
                findNavController().navigate(R.id.action_adminHomeFragment_to_hwOrAssignmentComparisonFragment)
            }

            // Same destination as the send-notice entry; only "value" differs (1 here, 0 there).
            R.string.a_academic_sendSms -> {
                findNavController().navigate(
                    R.id.action_adminHomeFragment_to_smsNotificationAdminFragment,
                    Bundle().apply {
                        putInt("value", 1)
                    }
                )
            }

            R.string.a_academic_reportCards -> {
                findNavController().navigate(R.id.pivotFragment)
            }

            R.string.a_academic_sendNotice -> {
                findNavController().navigate(
                    R.id.action_adminHomeFragment_to_smsNotificationAdminFragment,
                    Bundle().apply {
                        putInt("value", 0)
                    }
                )
            }

            R.string.a_academic_studentAnalysis -> {
                findNavController().navigate(R.id.action_adminHomeFragment_to_studentAnalysisFragment)
            }

            R.string.a_academic_genderList -> {
                findNavController().navigate(R.id.action_adminHomeFragment_to_studentListGenderFragment)
            }

            // Employee remarks and student remarks open the same list screen; the remarksArgsKey
            // string is the only difference between them.
            R.string.a_academic_employee_remarks -> {
                findNavController().navigate(
                    R.id.studentRemarksListFragment,
                    bundleOf("remarksArgsKey" to "empRemarksFromAdmin")
                )
            }

            R.string.a_admissionEnquiry_enquiryDetail -> {
                findNavController().navigate(R.id.action_adminHomeFragment_to_admissionEnquiryFragment)
            }

            R.string.a_admissionEnquiry_enquirySummary -> {
                findNavController().navigate(R.id.action_adminHomeFragment_to_admissionEnquirySourceFragment)
            }

            R.string.a_admissionEnquiry_visitorsBook -> {
                findNavController().navigate(R.id.action_adminHomeFragment_to_visitorsBookFragment)
            }

            R.string.a_admissionEnquiry_postalLog -> {
                findNavController().navigate(R.id.action_adminHomeFragment_to_postalLogFragment)
            }

            R.string.a_admissionEnquiry_callLog -> {
                findNavController().navigate(R.id.action_adminHomeFragment_to_callLogFragment)
            }

            R.string.a_academics_libBookStatus -> {
                findNavController().navigate(R.id.action_adminHomeFragment_to_libraryBooksFragment)
            }

            R.string.a_academics_remarks -> {
                findNavController().navigate(
                    R.id.studentRemarksListFragment,
                    bundleOf("remarksArgsKey" to "remarksFromAdmin")
                )
            }

            R.string.a_attendance_studentsAtt -> {
                findNavController().navigate(R.id.action_adminHomeFragment_to_dailyStudentAttendanceFragment)
            }

            R.string.a_attendance_studentsAttMonthly -> {
                findNavController().navigate(R.id.action_adminHomeFragment_to_monthWiseStudentAttendanceFragment)
            }

            R.string.a_attendance_staffDayAtt -> {
                findNavController().navigate(R.id.action_adminHomeFragment_to_staffAttendanceDayFragment)
            }

            R.string.a_attendance_staffAtt -> {
                findNavController().navigate(R.id.action_adminHomeFragment_to_staffAttendanceFragment)
            }

            R.string.class_time_table -> {
                findNavController().navigate(R.id.classTimeTableFragment)
            }

            R.string.a_feeCollection_studentVoucher -> {
                findNavController().navigate(R.id.action_adminHomeFragment_to_studentVoucherFragment)
            }

            R.string.a_feeCollection_scholarshipStudentList -> {
                findNavController().navigate(R.id.action_adminHomeFragment_to_scholarshipStudentListFragment)
            }

            R.string.a_feeCollection_dueReport -> {
                findNavController().navigate(R.id.dueReportMainFragment)
            }

            R.string.a_feeCollection_discounts -> {
                findNavController().navigate(R.id.action_adminHomeFragment_to_discountFragment)
            }

            R.string.a_feeCollection_cancelReceipt -> {
                findNavController().navigate(R.id.action_adminHomeFragment_to_cancelReceiptFragment)
            }

            R.string.a_feeCollection_classwise -> {
                findNavController().navigate(R.id.action_adminHomeFragment_to_classWiseFeeCollectionFragment)
            }

            R.string.a_feeCollection_headingWise -> {
                findNavController().navigate(R.id.action_adminHomeFragment_to_headingWiseFeeCollectionFragment)
            }

            R.string.a_feeCollection_summary -> {
                findNavController().navigate(R.id.action_adminHomeFragment_to_feeSummaryFragment)
            }

            R.string.a_feeCollection_dailyCollection -> {
                findNavController().navigate(R.id.action_adminHomeFragment_to_dailyFeeCollectionFragment)
            }

            R.string.a_hostelTransport_studentWithBed -> {
                findNavController().navigate(R.id.action_adminHomeFragment_to_hostelStudentListFragment)
            }

            R.string.a_hostelTransport_transportHostelStudentList -> {
                findNavController().navigate(R.id.action_adminHomeFragment_to_studentListTransportHostelFragment)
            }

            R.string.a_hostelTransport_transportRoutes -> {
                findNavController().navigate(R.id.action_adminHomeFragment_to_transportRoutesFragment)
            }

            R.string.a_hostelTransport_transportList -> {
                findNavController().navigate(R.id.action_adminHomeFragment_to_transportListFragment)
            }

            R.string.a_hostelTransport_hostelList -> {
                findNavController().navigate(R.id.action_adminHomeFragment_to_hostelListFragment)
            }

            R.string.a_hostelTransport_liveBusTracking -> {
                // Launches a separate activity, not a navigation destination, and hands it
                // everything it needs as intent extras.
                val intent = Intent(
                    requireActivity(),
                    MultipleVechicleViewActivity::class.java
                )
                // Without a login response the activity is not started at all, so this entry does
                // nothing.
                UserSession.loginResponse?.let {
                    intent.putExtra("user_id_", it.userId)
                    intent.putExtra("base_url_", "https://erp-portal.example/")
                    intent.putExtra(
                        "ws_url_",
                        if (dynamic.school.utils.ServerSelector.usePrimaryServer(requireContext())) "wss://203.0.113.10:7798" else "wss://203.0.113.20:7798"
                    )
                    intent.putExtra("user_group_", it.userGroup)
                    intent.putExtra("access_token_", it.accessToken)
                    requireActivity().startActivity(intent)
                }
            }

            R.string.a_leaveManagement_staffRequests -> {
                findNavController().navigate(R.id.action_adminHomeFragment_to_empLeaveRequestCountFragment)
            }

            R.string.a_leaveManagement_staffLeaveBalance -> {
                findNavController().navigate(R.id.action_adminHomeFragment_to_staffLeaveBalanceFragment)
            }

            R.string.a_leaveManagement_staffReport -> {
                findNavController().navigate(R.id.action_adminHomeFragment_to_staffLeaveFragment)
            }

            R.string.a_leaveManagement_studentReport -> {
                findNavController().navigate(R.id.action_adminHomeFragment_to_studentsLeaveFragment)
            }

            R.string.a_leaveManagement_studentRequests -> {
                findNavController().navigate(R.id.action_adminHomeFragment_to_stdLeaveRequestCountFragment)
            }

            R.string.a_accountsInventory_dayBook -> {
                findNavController().navigate(R.id.action_adminHomeFragment_to_dayBookFragment)
            }

            R.string.a_accountsInventory_cashAndBankBook -> {
                findNavController().navigate(R.id.action_adminHomeFragment_to_cashAndBankFragment)
            }

            R.string.a_accountsInventory_ledger -> {
                findNavController().navigate(R.id.action_adminHomeFragment_to_ledgerVoucherFragment)
            }

            R.string.a_accountsInventory_trailBalance -> {
                findNavController().navigate(R.id.action_adminHomeFragment_to_trialBalanceFragment)
            }

            R.string.a_accountsInventory_profitAndLossAccount -> {
                findNavController().navigate(R.id.action_adminHomeFragment_to_profitAndLossACFragment)
            }

            R.string.a_accountsInventory_balanceSheet -> {
                findNavController().navigate(R.id.action_adminHomeFragment_to_balanceSheetFragment)
            }

            R.string.a_accountsInventory_stock -> {
                findNavController().navigate(R.id.action_adminHomeFragment_to_stockLedgerFragment)
            }

            R.string.a_accountsInventory_salesRegister -> {
                findNavController().navigate(R.id.action_adminHomeFragment_to_salesRegisterFragment)
            }

            R.string.a_accountsInventory_purchaseRegister -> {
                findNavController().navigate(R.id.action_adminHomeFragment_to_purchaseRegisterFragment)
            }

            R.string.a_accountsInventory_incomeAndExpense -> {
                findNavController().navigate(R.id.action_adminHomeFragment_to_incomeExpenseReportFragment)
            }

            // Past, upcoming and full exam report share one destination; selectedTab is 1, 0 and
            // -1 respectively.
            R.string.a_exam_pastExams -> {
                findNavController().navigate(
                    R.id.action_adminHomeFragment_to_examReportFragment,
                    Bundle().apply {
                        putInt("selectedTab", 1)
                    })
            }

            R.string.a_exam_upcomingExams -> {
                findNavController().navigate(
                    R.id.action_adminHomeFragment_to_examReportFragment,
                    Bundle().apply {
                        putInt("selectedTab", 0)
                    })
            }

            R.string.a_exam_examReport -> {
                findNavController().navigate(
                    R.id.action_adminHomeFragment_to_examReportFragment,
                    Bundle().apply {
                        putInt("selectedTab", -1)
                    })
            }

            R.string.a_exam_examwise_evaluation -> {
                findNavController().navigate(R.id.action_adminHomeFragment_to_classWiseEvaluationFragment)
            }

            // Class-wise and subject-wise evaluation share one destination; isStudentWise is true
            // here and false in the subject-wise branch, and the class and exam names are passed
            // empty.
            R.string.a_exam_classWiseEvaluation -> {
                findNavController().navigate(
                    R.id.action_adminHomeFragment_to_classWiseExamEvaluationFragment,
                    Bundle().apply {
                        putInt("selectedTab", 0)
                        // The stored value is null either way; the isAssignableFrom checks only
                        // choose whether it goes in through putParcelable or putSerializable, and
                        // if the model were neither the key would not be put at all.
                        if (Parcelable::class.java.isAssignableFrom(ExamTypeClassSecModel::class.java)) {
                            putParcelable("examTypeClassSec", null)
                        } else if (Serializable::class.java.isAssignableFrom(ExamTypeClassSecModel::class.java)) {
                            putSerializable("examTypeClassSec", null)
                        }
                        putString("className", "")
                        putString("examName", "")
                        putBoolean("isStudentWise", true)
                    })
            }

            R.string.a_exam_subjectWiseEvaluation -> {
                findNavController().navigate(
                    R.id.action_adminHomeFragment_to_classWiseExamEvaluationFragment,
                    Bundle().apply {
                        putInt("selectedTab", 0)
                        if (Parcelable::class.java.isAssignableFrom(ExamTypeClassSecModel::class.java)) {
                            putParcelable("examTypeClassSec", null)
                        } else if (Serializable::class.java.isAssignableFrom(ExamTypeClassSecModel::class.java)) {
                            putSerializable("examTypeClassSec", null)
                        }
                        putString("className", "")
                        putString("examName", "")
                        putBoolean("isStudentWise", false)
                    })
            }

            R.string.a_exam_examTopper -> {
                // Exam and subject toppers share one destination; examOrSubjectWise carries the
                // TopperType id, and examType, classId and sectionId are passed as null.
                findNavController().navigate(
                    R.id.action_adminHomeFragment_to_examOrSubjectWiseTopperFragment,
                    Bundle().apply {
                        putInt("examOrSubjectWise", TopperArgs.TopperType.ExamWise.id)
                        putString("examType", null)
                        putString("classId", null)
                        putString("sectionId", null)
                    })
            }

            R.string.a_exam_subjectTopper -> {
                findNavController().navigate(
                    R.id.action_adminHomeFragment_to_examOrSubjectWiseTopperFragment,
                    Bundle().apply {
                        putInt("examOrSubjectWise", TopperArgs.TopperType.SubjectWise.id)
                        putString("examType", null)
                        putString("classId", null)
                        putString("sectionId", null)
                    })
            }

            R.string.a_exam_classTopper -> {
                // The class topper screen is opened through its own action with no arguments.
                findNavController().navigate(R.id.action_adminHomeFragment_to_classWiseTopperFragment)
            }
        }
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
