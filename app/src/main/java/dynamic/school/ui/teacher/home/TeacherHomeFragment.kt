/*
 * Hosts the teacher home screen: it inflates a header with the signed-in user's name and photo, a
 * search box whose suggestions open menu items, four shortcut buttons and a card list. It also
 * starts several liveData loaders against TeacherHomeViewModel and hands their results to
 * HomeObserver or CallbackObserver. Every menu selection, from a search suggestion or from another
 * class through the companion's navigateByMenuId, is turned from a string resource ID into a
 * navigation action, an activity start or a logout dialog. The view model gets its apiService and
 * dbDao in onCreate, which runs before onCreateView starts any loader. The inflated root view is
 * kept and reused when the view is created again, and in that case only the home cards are
 * reloaded.
 */
package dynamic.school.ui.teacher.home

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.cursoradapter.widget.CursorAdapter
import androidx.cursoradapter.widget.SimpleCursorAdapter
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import dynamic.school.utils.ServerSelector
import com.puskal.ridegps.UserMapsActivity
import dynamic.school.MyApp
import dynamic.school.base.AppConfig
import dynamic.school.base.BaseFragment
import dynamic.school.base.LogoutClickListener
import dynamic.school.base.UserSession
import dynamic.school.data.model.teachermodel.HomeNestedCardModel
import dynamic.school.data.model.teachermodel.StudentListRequestModel
import dynamic.school.data.model.teachermodel.marksentry.MarkEntryType
import dynamic.school.databinding.FragmentHomeBinding
import dynamic.school.di.AppComponentImpl
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.student.home.StudentHomeActions
import dynamic.school.utils.AppUtils
import kotlinx.coroutines.Dispatchers
import timber.log.Timber
import java.io.Serializable

class TeacherHomeFragment : BaseFragment() {
    /**
     * Assigned on first inflation in onCreateView and read again by the reuse branch there, which
     * runs only after rootView, and so binding, has been set.
     */
    lateinit var binding: FragmentHomeBinding
    /**
     * Scoped to this fragment through ViewModelProvider(this) in onCreate; its apiService and
     * dbDao are set by hand right after creation.
     */
    lateinit var viewModel: TeacherHomeViewModel
    /**
     * Non-null once onCreateView has finished one full pass; it sends later onCreateView calls to
     * the reuse branch, which skips inflation and loader setup.
     */
    private var rootView: View? = null
    /**
     * Created in onCreateView with AdapterCallback(this) and attached to rvCards.
     */
    private var adapter: HomeCardAdapter? = null
    /**
     * Time of the last back press that only showed the toast; because it starts at 0, the first
     * press can never fall inside the exit window.
     */
    private var lastBackPressTime: Long = 0

    companion object {
        const val NO_REQUEST = 0
        /**
         * Maps a menu string resource ID to what the item opens: mostly a navigation destination,
         * sometimes with arguments, but also an activity start or a logout dialog. An ID with no
         * branch falls through this when statement and nothing happens. Several IDs share a
         * destination, and then only the bundle, if any, tells them apart.
         */
        fun navigateByMenuId(fragment: TeacherHomeFragment, menuId: Int) {
            when (menuId) {
                // Both remark entries open studentRemarksListFragment and differ only in the
                // remarksArgsKey value.
                R.string.a_academics_remarks -> fragment.findNavController().navigate(
                    R.id.studentRemarksListFragment,
                    bundleOf("remarksArgsKey" to "remarksFromTeacher")
                )
                R.string.admission_procedure -> fragment.findNavController()
                    .navigate(R.id.admissionProcedureFragment)
                R.string.emp_my_remarks -> fragment.findNavController().navigate(
                    R.id.studentRemarksListFragment,
                    bundleOf("remarksArgsKey" to "remarksMyOwn")
                )
                R.string.teacher_dashboard -> fragment.findNavController()
                    .navigate(R.id.teacherDashboardFragment)
                R.string.t_academics_AddLesson -> fragment.findNavController()
                    .navigate(R.id.action_teacherHomeFragment_to_addLesson)
                R.string.t_academics_AddLessonPlan -> fragment.findNavController()
                    .navigate(R.id.action_teacherHomeFragment_to_createLessonPlan)
                // Assignment and Homework share assignmentListFragment; the hw_type string picks
                // which list is shown.
                R.string.t_academics_Assignment -> fragment.findNavController().navigate(
                    R.id.action_teacherHomeFragment_to_assignmentListFragment,
                    bundleOf("hw_type" to "Assignment List")
                )
                // Two menu IDs map to the same plain calendar route, unlike the Holidays and event
                // entries below, which also pass eventType and toolbarTitle.
                R.string.t_academics_Calendar, R.string.t_event_Calendar -> fragment.findNavController()
                    .navigate(R.id.action_teacherHomeFragment_to_eventCalendarFragment)
                R.string.t_academics_Homework -> fragment.findNavController().navigate(
                    R.id.action_teacherHomeFragment_to_assignmentListFragment,
                    bundleOf("hw_type" to "HomeWork List")
                )
                R.string.t_academics_LMS -> fragment.findNavController()
                    .navigate(R.id.action_teacherHomeFragment_to_teacherLmsFragment)
                R.string.t_academics_LibBookStatus -> fragment.findNavController()
                    .navigate(R.id.action_teacherHomeFragment_to_LibBookStatus)
                R.string.t_academics_Messaging -> fragment.findNavController()
                    .navigate(R.id.messagingFragment)
                R.string.t_academics_OnlineClass -> fragment.findNavController()
                    .navigate(R.id.action_teacherHomeFragment_to_onlineClassLoginFragment)
                R.string.t_academics_SyllabusStatus -> fragment.findNavController()
                    .navigate(R.id.action_teacherHomeFragment_to_viewLessonPlan)
                // onlyShowType and isForStudent go to the timetable screen; Exam Schedule below
                // uses the same route with a different onlyShowType.
                R.string.t_academics_TimeTable -> {
                    val bundle = Bundle()
                    bundle.putInt("onlyShowType", -1)
                    bundle.putBoolean("isForStudent", false)
                    fragment.findNavController()
                        .navigate(R.id.action_teacherHomeFragment_to_timeTableFragment, bundle)
                }
                R.string.t_academics_TodayClasses -> fragment.findNavController()
                    .navigate(R.id.action_teacherHomeFragment_to_viewLessonPlan)
                R.string.t_academics_UpdateLessonPlan -> fragment.findNavController()
                    .navigate(R.id.action_teacherHomeFragment_to_updateLessonPlan)
                R.string.t_event_Gallery -> fragment.findNavController()
                    .navigate(R.id.galleryFragment)
                // Holidays, Past Events and Upcoming Events all go to the event calendar route and
                // differ only in the eventType and toolbar title passed.
                R.string.t_event_Holidays -> {
                    val eventCalendarBundle = bundleOf(
                        "eventType" to 1,
                        "toolbarTitle" to "Holiday"
                    )
                    fragment.findNavController().navigate(
                        R.id.action_teacherHomeFragment_to_eventCalendarFragment,
                        eventCalendarBundle
                    )
                }
                R.string.t_event_PastEvents -> {
                    val bundle = bundleOf(
                        "eventType" to 12,
                        "toolbarTitle" to "Past Events"
                    )
                    fragment.findNavController()
                        .navigate(R.id.action_teacherHomeFragment_to_eventCalendarFragment, bundle)
                }
                R.string.t_event_UpcomingEvents -> {
                    val bundle = bundleOf(
                        "eventType" to 2,
                        "toolbarTitle" to "Upcoming Event"
                    )
                    fragment.findNavController()
                        .navigate(R.id.action_teacherHomeFragment_to_eventCalendarFragment, bundle)
                }
                R.string.t_event_video -> fragment.findNavController().navigate(R.id.videoListFragment)
                // The four mark entry branches share the same bundling steps and differ only in
                // the MarkEntryType value; here CasMarkEntry gets false.
                R.string.t_exam_CasMarkEntry -> {
                    val entry = MarkEntryType.CasMarkEntry(false)
                    val bundle = Bundle()
                    // Checks at run time whether MarkEntryType implements Parcelable; if so the
                    // entry is stored as a Parcelable, otherwise it must be Serializable or an
                    // UnsupportedOperationException is thrown before any navigation.
                    if (Parcelable::class.java.isAssignableFrom(MarkEntryType::class.java)) {
                        bundle.putParcelable("markEntryType", entry as Parcelable)
                    } else {
                        if (!Serializable::class.java.isAssignableFrom(MarkEntryType::class.java)) {
                            throw UnsupportedOperationException(
                                MarkEntryType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                        bundle.putSerializable("markEntryType", entry as Serializable)
                    }
                    fragment.findNavController()
                        .navigate(R.id.action_teacherHomeFragment_to_fragmentMarkEntry, bundle)
                }
                R.string.t_exam_ExamSchedule -> {
                    val bundle = Bundle()
                    bundle.putInt(
                        "onlyShowType",
                        3
                    )
                    bundle.putBoolean(
                        "isForStudent",
                        false
                    )
                    fragment.findNavController()
                        .navigate(R.id.action_teacherHomeFragment_to_timeTableFragment, bundle)
                }
                // Same as the CasMarkEntry branch above but with the flag set to true.
                R.string.t_exam_ExamTypeWiseCasMarkEntry -> {
                    val entry = MarkEntryType.CasMarkEntry(true)
                    val bundle = Bundle()
                    if (Parcelable::class.java.isAssignableFrom(MarkEntryType::class.java)) {
                        bundle.putParcelable("markEntryType", entry as Parcelable)
                    } else {
                        if (!Serializable::class.java.isAssignableFrom(MarkEntryType::class.java)) {
                            throw UnsupportedOperationException(
                                MarkEntryType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                        bundle.putSerializable("markEntryType", entry as Serializable)
                    }
                    fragment.findNavController()
                        .navigate(R.id.action_teacherHomeFragment_to_fragmentMarkEntry, bundle)
                }
                R.string.t_exam_GroupResultSummary -> fragment.findNavController()
                    .navigate(R.id.action_teacherHomeFragment_to_groupResultSummary)
                R.string.t_exam_MarkEntry -> {
                    // MarkEntry here and ReMarkEntry below are passed as the objects themselves
                    // rather than built with an argument.
                    val entry = MarkEntryType.MarkEntry
                    val bundle = Bundle()
                    if (Parcelable::class.java.isAssignableFrom(MarkEntryType::class.java)) {
                        bundle.putParcelable("markEntryType", entry as Parcelable)
                    } else {
                        if (!Serializable::class.java.isAssignableFrom(MarkEntryType::class.java)) {
                            throw UnsupportedOperationException(
                                MarkEntryType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                        bundle.putSerializable("markEntryType", entry as Serializable)
                    }
                    fragment.findNavController()
                        .navigate(R.id.action_teacherHomeFragment_to_fragmentMarkEntry, bundle)
                }
                // The online exam and student exam menu IDs lead to the same list.
                R.string.t_exam_OnlineExam,R.string.t_student_Exam -> fragment.findNavController()
                    .navigate(R.id.action_teacherHomeFragment_to_onlineExamListFragment)
                R.string.t_exam_ReMarkEntry -> {
                    val entry = MarkEntryType.ReMarkEntry
                    val bundle = Bundle()
                    if (Parcelable::class.java.isAssignableFrom(MarkEntryType::class.java)) {
                        bundle.putParcelable("markEntryType", entry as Parcelable)
                    } else {
                        if (!Serializable::class.java.isAssignableFrom(MarkEntryType::class.java)) {
                            throw UnsupportedOperationException(
                                MarkEntryType::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                            )
                        }
                        bundle.putSerializable("markEntryType", entry as Serializable)
                    }
                    fragment.findNavController()
                        .navigate(R.id.action_teacherHomeFragment_to_fragmentMarkEntry, bundle)
                }
                R.string.t_exam_ResultSummary -> fragment.findNavController()
                    .navigate(R.id.action_teacherHomeFragment_to_resultSummary)
                R.string.t_exam_classTest -> fragment.findNavController()
                    .navigate(R.id.action_teacherHomeFragment_to_classTest)
                R.string.t_exam_examAttendance -> fragment.findNavController()
                    .navigate(R.id.action_teacherHomeFragment_to_examAttendanceFragment)
                R.string.t_exam_examWiseAttendance -> fragment.findNavController()
                    .navigate(R.id.action_teacherHomeFragment_to_examwiseAttendanceFragment)
                R.string.t_exam_heightWeight -> fragment.findNavController()
                    .navigate(R.id.action_teacherHomeFragment_to_heightAndWeightFragment)
                R.string.t_exam_resultDispatch -> fragment.findNavController()
                    .navigate(R.id.action_teacherHomeFragment_to_resultDispatchFragment)
                R.string.t_hrm_AssetsRequest -> fragment.findNavController()
                    .navigate(R.id.fragmentAssetRequestList)
                R.string.t_hrm_AttendanceLog -> fragment.findNavController()
                    .navigate(R.id.action_teacherHomeFragment_to_attendanceLogFragment)
                R.string.t_hrm_LeaverRequest -> fragment.findNavController()
                    .navigate(R.id.action_teacherHomeFragment_to_myLeaveList)
                R.string.t_hrm_monthlyLog -> fragment.findNavController()
                    .navigate(R.id.action_teacherHomeFragment_to_monthlyLog)
                R.string.t_service_AcademicPrograms -> fragment.findNavController()
                    .navigate(R.id.action_teacherHomeFragment_to_academicsProgramFragment2)
                R.string.t_service_and_facilities -> fragment.findNavController()
                    .navigate(R.id.action_teacherHomeFragment_to_serviceAndFacilitiesFragment2)
                R.string.t_setup_ChangePassword -> fragment.findNavController()
                    .navigate(R.id.action_teacherHomeFragment_to_updatePasswordFragment)
                R.string.t_setup_DateStyle -> fragment.findNavController()
                    .navigate(R.id.action_teacherHomeFragment_to_settingFragment)
                // Logout is confirmed first: the positive button runs LogoutClickListener with
                // this fragment, and the negative button uses the shared cancelListener from
                // StudentHomeActions.
                R.string.t_setup_Logout -> AlertDialog.Builder(fragment.requireContext())
                    .setMessage(fragment.resources.getString(R.string.are_your_sure_logout))
                    .setPositiveButton("Logout", LogoutClickListener(fragment))
                    .setNegativeButton("Cancel", StudentHomeActions.cancelListener)
                    .show()
                R.string.t_student_Attendance -> fragment.findNavController()
                    .navigate(R.id.action_teacherHomeFragment_to_addAttendanceFragment)
                R.string.t_student_Complaints -> fragment.findNavController()
                    .navigate(R.id.action_teacherHomeFragment_to_fragmentTeacherComplaintAndFeedback)
                // Complaints and Feedbacks open the same destination with no arguments.
                R.string.t_student_Feedbacks -> fragment.findNavController()
                    .navigate(R.id.action_teacherHomeFragment_to_fragmentTeacherComplaintAndFeedback)
                R.string.t_student_Leave -> fragment.findNavController()
                    .navigate(R.id.action_teacherHomeFragment_to_leaveRequestCountFragment)
                R.string.t_student_Record -> fragment.findNavController()
                    .navigate(R.id.action_teacherHomeFragment_to_StudentListFragment)
                // Unlike the mark entry branches above, this route is taken with no markEntryType
                // bundle.
                R.string.t_student_Result -> fragment.findNavController()
                    .navigate(R.id.action_teacherHomeFragment_to_fragmentMarkEntry)
                // Starts UserMapsActivity instead of navigating; if no login response is stored,
                // the let block is skipped and the tap does nothing.
                R.string.t_student_ride -> {
                    val intent =
                        Intent(fragment.requireActivity(), UserMapsActivity::class.java)
                    UserSession.loginResponse?.let { user ->
                        intent.apply {
                            putExtra("user_id_", user.userId)
                            putExtra("base_url_", AppConfig.webUrl)
                            // The websocket address passed depends on
                            // ServerSelector.usePrimaryServer for the current context.
                            putExtra(
                                "ws_url_",
                                if (ServerSelector.usePrimaryServer(fragment.requireContext())) "wss://203.0.113.10:7798"
                                else "wss://203.0.113.20:7798"
                            )
                            putExtra("user_group_", user.userGroup)
                            // The user id, group and access token come from the stored login
                            // response, and the base URL from AppConfig.webUrl.
                            putExtra("access_token_", user.accessToken)
                        }
                        fragment.requireActivity().startActivity(intent)
                    }
                }
                R.string.t_who_AboutUs -> fragment.findNavController()
                    .navigate(R.id.action_teacherHomeFragment_to_aboutUsFragment2)
                R.string.t_who_Executives -> fragment.findNavController()
                    .navigate(R.id.action_teacherHomeFragment_to_staffHierarchyFragment)
                R.string.t_who_NoticeBoard -> fragment.findNavController()
                    .navigate(R.id.noticeBoardFragment)
                R.string.t_who_PrivacyPolicy -> {
                    // The toolbar title reuses the menu item's own string resource, so it matches
                    // the label the user tapped.
                    val policyPrivacy = fragment.getString(R.string.t_who_PrivacyPolicy)
                    val bundle = Bundle()
                    bundle.putString("url", "https://erp-vendor.example/privacy-policy")
                    bundle.putString("toolbarTitle", policyPrivacy)
                    fragment.findNavController()
                        .navigate(R.id.action_teacherHomeFragment_to_webViewFragment, bundle)
                }
            }
        }
    }


    /**
     * Ignores the argument and always passes false to the base class, so calls through this method
     * never show the shared toolbar on this screen.
     */
    override fun setToolbarVisible(visible: Boolean) {
        super.setToolbarVisible(false)
    }

    /**
     * Runs LoadCardsTask as a liveData builder block and hands its results to HomeObserver in
     * LOADED_CARDS mode. The observer is bound to viewLifecycleOwner, so this must only be called
     * while a view exists, and each call creates a new LiveData with its own observer.
     */
    fun loadHomeData() {
        val flowHomeCards = liveData(block = LoadCardsTask(viewModel))
        flowHomeCards.observe(viewLifecycleOwner, HomeObserver(this, HomeObserver.LOADED_CARDS))
    }




    /**
     * The cast to AppComponentImpl throws ClassCastException if MyApp.diComponent is of another
     * type. apiService and dbDao are assigned here so they are in place before onCreateView starts
     * any loader.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[TeacherHomeViewModel::class.java]
        val component = MyApp.diComponent as AppComponentImpl
        viewModel.apiService = component.apiServiceProvider.get()
        viewModel.dbDao = component.dbDaoProvider.get()
        // Registered in onCreate, once per fragment instance, rather than in onCreateView, which
        // may run again for the same instance.
        createOnBackPress()
    }

    private fun createOnBackPress() {
        // Passing the fragment as lifecycle owner keeps the callback active only while the
        // fragment is started and removes it when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(
            this /* lifecycle owner */
        ) {
            val exitIntervalMillis: Long = 2000
            // Two presses within 2000 ms finish the activity. Example: a press at 10000 ms shows
            // the toast and stores 10000; a press at 11500 is below 12000 and finishes; a press at
            // 12500 would instead show the toast again and store 12500.
            if (System.currentTimeMillis() < lastBackPressTime + exitIntervalMillis) {

                requireActivity().finish()
            } else {
                Toast.makeText(
                    requireActivity(),
                    "Press again to exit",
                    Toast.LENGTH_SHORT
                ).show()
                lastBackPressTime = System.currentTimeMillis()
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Reuse branch: the kept root view is returned again with its cards reloaded and the
        // keyboard hidden; the header, search setup and the other loaders are not run again.
        if (rootView != null) {
            loadHomeData()
            hideKeyboard(rootView!!)
            return binding.root
        }
        val homeBinding: FragmentHomeBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        binding = homeBinding
        // If no login response is stored, the name, user name and photo keep the layout's
        // defaults.
        UserSession.loginResponse?.let {
            // Only the first word of the full name is shown.
            homeBinding.tvName.text = AppUtils.getFirstWord(it.name)
            // The photo path is appended to AppConfig.webUrl to form the image address, and the
            // placeholder shows while Glide loads it.
            if (!it.photoPath.isNullOrEmpty()) {
                it.photoPath?.let { path ->
                    Glide.with(homeBinding.ivProfile.context)
                        .load(AppConfig.webUrl + path)
                        .placeholder(R.drawable.ic_user_white)
                        .into(homeBinding.ivProfile)
                }
            }
            homeBinding.tvUserName.text = it.userName
        }
        val search = homeBinding.searchView

        val context = requireContext()

        val menuList = viewModel.menuList

        // Binds navigateByMenuId to this fragment so the suggestion listener only has to supply a
        // menu ID.
        val clickMenu = { menuId: Int ->
            navigateByMenuId(this, menuId)
        }
        // Column names map by position to row views: suggest_text_1 fills tvTitle and
        // suggest_icon_1 fills ivIcon in item_home_search.
        val from = arrayOf<String>("suggest_text_1", "suggest_icon_1")
        val to = intArrayOf(R.id.tvTitle, R.id.ivIcon)
        // This one list instance goes to both the query listener and the suggestion listener, so
        // they share it.
        val suggestedList = arrayListOf<HomeNestedCardModel>()
        // Starts with a null cursor, so no suggestions show until a cursor is supplied.
        val suggestionAdapter = SimpleCursorAdapter(context, R.layout.item_home_search, null, from, to, CursorAdapter.FLAG_REGISTER_CONTENT_OBSERVER)
        search.suggestionsAdapter = suggestionAdapter
        val searchViewListener = SearchQueryListener(suggestedList, menuList, suggestionAdapter, context, search)
        search.setOnQueryTextListener(searchViewListener)
        search.setOnSuggestionListener(SearchSuggestionListener(clickMenu,suggestedList))
        //get notice data
        val notice = liveData(Dispatchers.IO, block = LoadNoticesTask(viewModel))
        // The notices block runs on Dispatchers.IO; the other liveData blocks here use the
        // builder's default main-thread context.
        notice.observe(viewLifecycleOwner, HomeObserver(this, HomeObserver.NOTICES))

        val studentlistdata = StudentListRequestModel(
            classId = "0",
            sectionIdColl = "0"
        )
        // Each loader below pairs a task block with a CallbackObserver and a named callback, all
        // tied to the view lifecycle, and they are started independently of each other.
        val students = liveData(block = LoadStudentsTask(viewModel, studentlistdata))
        students.observe(viewLifecycleOwner, CallbackObserver(this, StudentsCallback))
        val classTeacherClasses = liveData(block = LoadClassTeacherClassesTask(viewModel))
        classTeacherClasses.observe(viewLifecycleOwner, CallbackObserver(this, ClassTeacherClassesCallback))
        val classSections = liveData(block = LoadClassSectionsTask(viewModel))
        classSections.observe(viewLifecycleOwner, CallbackObserver(this, ClassSectionsCallback))
        val events = liveData(block = LoadEventsTask(viewModel))
        events.observe(viewLifecycleOwner, CallbackObserver(this, EventsCallback))
        val schoolInfo = liveData(block = LoadSchoolInfoTask(viewModel))
        schoolInfo.observe(viewLifecycleOwner, CallbackObserver(this, SchoolInfoCallback))
        val subjects = liveData(block = LoadSubjectsTask(viewModel))
        subjects.observe(viewLifecycleOwner, CallbackObserver(this, SubjectsCallback))

        // Runs after the loaders above start, using the services the view model was given in
        // onCreate.
        loadHomeData()
        homeBinding.apply {
            // Made visible in code; the four buttons pass indexes 0 to 3 to HomeClickListener,
            // which decides what each one opens.
            btnAttendance.visibility = View.VISIBLE
            btnAttendance.setOnClickListener(
                HomeClickListener(
                    this@TeacherHomeFragment,
                    0
                )
            )
            btnTimetable.setOnClickListener(
                HomeClickListener(
                    this@TeacherHomeFragment,
                    1
                )
            )
            btnNotices.setOnClickListener(
                HomeClickListener(
                    this@TeacherHomeFragment,
                    2
                )
            )
            btnResults.setOnClickListener(
                HomeClickListener(
                    this@TeacherHomeFragment,
                    3
                )
            )
        }
        // Root card updates reach the list through HomeObserver in ROOT_CARDS mode, observed right
        // after the adapter is created.
        adapter =
            HomeCardAdapter(model = viewModel, AdapterCallback(this))
        viewModel.getRootCards().observe(viewLifecycleOwner, HomeObserver(this, HomeObserver.ROOT_CARDS))

        homeBinding.rvCards.apply {
            layoutManager = LinearLayoutManager(requireContext())
            // Qualified with the fragment label because inside apply a bare adapter would refer to
            // the RecyclerView's own adapter property.
            adapter = this@TeacherHomeFragment.adapter
        }

// Set only after all the setup above, so any later onCreateView call takes the reuse branch.
rootView=homeBinding.root
        return homeBinding.root

    }


    /**
     * Only logs a debug message; all view setup happens in onCreateView.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        Timber.d("base 4")
    }


}
