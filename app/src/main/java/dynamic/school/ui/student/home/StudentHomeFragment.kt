/*
 * Shows the student home screen, and wires its header, summary counts, shortcut buttons and a
 * permission-filtered menu list to navigation destinations. In onCreate it fills the view model's
 * dependencies from the application's DI component and registers a back handler that needs two
 * presses to exit. The view is built once and kept in rootView. Later onCreateView calls reuse it
 * and only refetch home details, unless the navigation argument fromCache is set. Menu rows report
 * a title string resource id, and onMenuItemClick maps that id to a navigation destination with
 * its argument bundle, to a logout confirmation, or to the map activity.
 */
package dynamic.school.ui.student.home

import android.app.AlertDialog
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.addCallback
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import com.bumptech.glide.Glide
import dynamic.school.utils.ServerSelector
import com.puskal.ridegps.UserMapsActivity
import dynamic.school.MyApp
import dynamic.school.base.BaseFragment
import dynamic.school.base.UserSession
import dynamic.school.data.enums.HomeWorkOrAssignment
import dynamic.school.databinding.FragmentHomeBinding
import dynamic.school.di.AppComponentImpl
import dynamic.school.re.zisHetPip2.R
import dynamic.school.utils.formatName
import java.io.Serializable

class StudentHomeFragment : BaseFragment() {
    /**
     * Created on the first onCreateView only; the reuse branch returns this same binding's root.
     */
    lateinit var binding: FragmentHomeBinding
    private lateinit var viewModel: StudentHomeViewModel
    /**
     * Non-null after the first successful onCreateView, which makes later calls skip inflation and
     * all listener, adapter and observer setup.
     */
    private var rootView: View? = null
    private var adapter: StudentHomeAdapter? = null
    /**
     * Epoch milliseconds of the last back press that showed the toast. It starts at 0, so the
     * first press always shows the toast, because the current time is never below 2000.
     */
    private var lastBackPressedTime: Long = 0
    private val navArgs: HomeArgs by navArgs()

    /**
     * Ignores the requested value and always passes false to the base, so this screen keeps the
     * toolbar hidden whatever a caller asks.
     */
    override fun setToolbarVisible(visible: Boolean) {
        super.setToolbarVisible(false)
    }
    companion object {
        const val DEFAULT_INDEX = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Scoped to this fragment, so the same view model instance is returned while the fragment
        // lives.
        viewModel =ViewModelProvider(this)[StudentHomeViewModel::class.java]
        viewModel.apply {
            (MyApp.diComponent as AppComponentImpl).apply {
                apiService = apiServiceProvider.get()
                dbDao = dbDaoProvider.get()
                preference = preferenceProvider.get()
            }
            // Bound to this fragment's lifecycle, so the callback is active only while the
            // fragment is started and is removed when it is destroyed.
            requireActivity().onBackPressedDispatcher.addCallback(this@StudentHomeFragment) {
                val currentTime = System.currentTimeMillis()
                // Example: a press at 10000 ms shows the toast and stores 10000. A second press at
                // 11500 is below 12000 and finishes the activity, while one at 12500 shows the
                // toast again and restarts the window.
                if (currentTime < lastBackPressedTime + 2000) {
                    requireActivity().finish()
                }
                else {
                    Toast.makeText(requireActivity(), "Press again to exit", Toast.LENGTH_SHORT).show()
                    lastBackPressedTime = System.currentTimeMillis()
                }
            }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The view is created once and reused when coming back to this screen
        if (rootView != null) {
            // On return, the home details are fetched again unless the screen was reached with
            // fromCache; nothing else is re-registered.
            if (!navArgs.fromCache) observeData()
            return binding.root
        }
        // attachToParent is false because the fragment framework attaches the returned view.
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_home, container, false)
        // Without a login response, the header keeps whatever the layout defines.
        UserSession.loginResponse?.let {
            binding.apply {
                tvName.text = it.name.formatName()
                // The image is loaded only when a photo path exists; the path is appended to a
                // fixed server base.
                if (it.photoPath.isNotEmpty()) Glide.with(ivProfile.context).load("https://erp.example/" + it.photoPath).placeholder(R.drawable.ic_user_white).into(ivProfile)
                tvUserName.text = it.userName
            }
        }
        if (!navArgs.fromCache) observeData()
        // Observed with the view lifecycle owner, so count updates stop when the view is
        // destroyed.
        viewModel.loadCardDetails().observe(viewLifecycleOwner) { cardDetails ->
            binding.apply {
                tvComplaintCount.text = cardDetails.complaint.toString()
                tvHomeworkCount.text = cardDetails.homeWork.toString()
                tvAttendanceCount.text = cardDetails.attendance.toString()
            }
        }
        // The empty observer keeps the returned LiveData active while the view lives; its values
        // are ignored.
        viewModel.syncHomeData().observe(viewLifecycleOwner) { }
        binding.btnLeave.setOnClickListener {
            it.findNavController().navigate(R.id.action_studentHomeFragment_to_myLeaveListFragment)
        }
        binding.btnComplaints.setOnClickListener {
            it.findNavController().navigate(R.id.action_studentHomeFragment_to_studentComplaintsListFragment)
        }
        binding.btnVideo.setOnClickListener {
            it.findNavController().navigate(R.id.videoListFragment)
        }
        binding.btnNotification.setOnClickListener {
            it.findNavController().navigate(R.id.fragmentNotifications)
        }
        // The adapter receives the view model and the fromCache flag, and it reports clicked rows
        // by their title string resource id.
        adapter = StudentHomeAdapter(viewModel, navArgs.fromCache) { onMenuItemClick(it) }
        // Each permission list emitted replaces the adapter's visible menus; the safe call covers
        // the nullable field.
        viewModel.getMenuPermissions().observe(viewLifecycleOwner) { adapter?.setMenusAccordingToPermission(it) }
        binding.rvMenu.apply {
            layoutManager= LinearLayoutManager(requireContext())
            adapter = this@StudentHomeFragment.adapter
        }
        // Stored last, so the next onCreateView takes the reuse branch.
        rootView = binding.root
        return binding.root
    }
    /**
     * Only starts the home-details fetch and keeps it active while the view lives; the results are
     * not used here.
     */
    private fun observeData(){
        viewModel.fetchHomeDetails().observe(viewLifecycleOwner) {

        }
    }

    /**
     * Puts the type under the key "homeworkOrAssignment", as a Parcelable when the class
     * implements it and as a Serializable otherwise. A class that is neither throws
     * UnsupportedOperationException when the menu item is tapped.
     */
    private fun homeworkOrAssignmentArgs(type: HomeWorkOrAssignment): Bundle {
        val bundle = Bundle()
        if (Parcelable::class.java.isAssignableFrom(HomeWorkOrAssignment::class.java)) {
            bundle.putParcelable("homeworkOrAssignment", type as Parcelable)
        } else {
            if (!Serializable::class.java.isAssignableFrom(HomeWorkOrAssignment::class.java)) {
                throw UnsupportedOperationException(HomeWorkOrAssignment::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
            }
            bundle.putSerializable("homeworkOrAssignment", type)
        }
        return bundle
    }

    /**
     * Dispatches on the string resource id passed by the adapter; ids without a branch do nothing.
     */
    private fun onMenuItemClick(titleRes: Int) {
        when (titleRes) {
            R.string.admission_procedure ->
                findNavController().navigate(R.id.admissionProcedureFragment)
            R.string.std_my_remarks ->
                findNavController().navigate(R.id.studentRemarksListFragment, bundleOf("remarksArgsKey" to "remarksFromStdLogin"))
            // Assignment and Homework use the same action and differ only in the type placed in
            // the bundle.
            R.string.t_academics_Assignment ->
                findNavController().navigate(R.id.action_studentHomeFragment_to_studentAssignmentFragment, homeworkOrAssignmentArgs(HomeWorkOrAssignment.ASSIGNMENT))
            R.string.t_academics_Homework ->
                findNavController().navigate(R.id.action_studentHomeFragment_to_studentAssignmentFragment, homeworkOrAssignmentArgs(HomeWorkOrAssignment.HOMEWORK))
            R.string.t_academics_LMS ->
                findNavController().navigate(R.id.action_studentHomeFragment_to_lmsFragment)
            R.string.t_academics_OnlineClass ->
                findNavController().navigate(R.id.action_studentHomeFragment_to_stdOnlineClasses)
            // The timetable destination is shared with Exam Schedule; only the onlyShowType value
            // differs, 1 here and 3 there.
            R.string.t_academics_TimeTable ->
                findNavController().navigate(R.id.action_studentHomeFragment_to_studentTimeTableFragment, bundleOf("onlyShowType" to 1, "isForStudent" to true))
            R.string.t_event_Calendar ->
                findNavController().navigate(R.id.action_studentHomeFragment_to_fragmentStudentEventCalendar)
            R.string.t_event_Gallery ->
                findNavController().navigate(R.id.galleryFragment)
            // Holidays, Past Events and Upcoming Events share the calendar action with Event
            // Calendar, and they differ only by eventType and toolbarTitle; Event Calendar passes
            // no bundle.
            R.string.t_event_Holidays ->
                findNavController().navigate(R.id.action_studentHomeFragment_to_fragmentStudentEventCalendar, bundleOf("eventType" to 1, "toolbarTitle" to "Holidays"))
            R.string.t_event_PastEvents ->
                findNavController().navigate(R.id.action_studentHomeFragment_to_fragmentStudentEventCalendar, bundleOf("eventType" to 12, "toolbarTitle" to "Past Events"))
            R.string.t_event_UpcomingEvents ->
                findNavController().navigate(R.id.action_studentHomeFragment_to_fragmentStudentEventCalendar, bundleOf("eventType" to 2, "toolbarTitle" to "Upcoming Event"))
            R.string.t_event_video ->
                findNavController().navigate(R.id.videoListFragment)
            // The mark-sheet destination serves three items: Admit Card is isAggregate false with
            // isAdmitCardPage true, Mark Sheet is false and false, and Aggregate Mark Sheet is
            // true and false.
            R.string.t_exam_AdmitCard ->
                findNavController().navigate(R.id.action_studentHomeFragment_to_markSheetFragment, bundleOf("isAggregate" to false, "isAdmitCardPage" to true))
            R.string.t_exam_ExamSchedule ->
                findNavController().navigate(R.id.action_studentHomeFragment_to_studentTimeTableFragment, bundleOf("onlyShowType" to 3, "isForStudent" to true))
            R.string.t_exam_MarkSheet ->
                findNavController().navigate(R.id.action_studentHomeFragment_to_markSheetFragment, bundleOf("isAggregate" to false, "isAdmitCardPage" to false))
            R.string.t_exam_OnlineExam ->
                findNavController().navigate(R.id.action_studentHomeFragment_to_onlineExamListFragment)
            // Result Summary and Aggregate Result Summary share a destination and differ only by
            // isAggregate.
            R.string.t_exam_ResultSummary ->
                findNavController().navigate(R.id.action_studentHomeFragment_to_marksObtainedFragment, bundleOf("isAggregate" to false))
            R.string.t_exam_aggregate_MarkSheet ->
                findNavController().navigate(R.id.action_studentHomeFragment_to_markSheetFragment, bundleOf("isAggregate" to true, "isAdmitCardPage" to false))
            R.string.t_exam_aggregate_Result_Summary ->
                findNavController().navigate(R.id.action_studentHomeFragment_to_marksObtainedFragment, bundleOf("isAggregate" to true))
            R.string.t_service_AcademicPrograms ->
                findNavController().navigate(R.id.action_studentHomeFragment_to_academicsProgramFragment)
            R.string.t_service_and_facilities ->
                findNavController().navigate(R.id.action_studentHomeFragment_to_serviceAndFacilitiesFragment)
            R.string.t_setup_ChangePassword ->
                findNavController().navigate(R.id.action_studentHomeFragment_to_updatePasswordFragment)
            R.string.t_setup_DateStyle ->
                findNavController().navigate(R.id.settingFragment)
            // logout() runs only from the positive button; Cancel just closes the dialog.
            R.string.t_setup_Logout ->
                AlertDialog.Builder(requireContext())
                    .setMessage(resources.getString(R.string.are_your_sure_logout))
                    .setPositiveButton("Logout") { _, _ -> logout() }
                    .setNegativeButton("Cancel") { dialog, _ -> dialog.dismiss() }
                    .show()
            R.string.t_student_Attendance ->
                findNavController().navigate(R.id.action_studentHomeFragment_to_studentAttendanceFragment2)
            R.string.t_student_Complaints ->
                findNavController().navigate(R.id.action_studentHomeFragment_to_studentComplaintsListFragment)
            R.string.t_student_Leave ->
                findNavController().navigate(R.id.action_studentHomeFragment_to_myLeaveListFragment)
            R.string.t_student_profile ->
                findNavController().navigate(R.id.studentProfileFragment)
            R.string.t_student_dashboard ->
                findNavController().navigate(R.id.studentDashboardFragment)
            R.string.t_student_feeDetails ->
                findNavController().navigate(R.id.action_studentHomeFragment_to_feeDetailsFragment)
            // Starts a separate activity rather than a navigation destination; all extras come
            // from the login response, so nothing starts when it is null.
            R.string.t_student_ride -> {
                val intent = Intent(requireActivity(), UserMapsActivity::class.java)
                UserSession.loginResponse?.let {
                    intent.putExtra("user_id_", it.userId)
                    intent.putExtra("base_url_", "https://erp.example/")
                    // The socket endpoint is chosen per call from ServerSelector's primary-server
                    // setting.
                    intent.putExtra("ws_url_", if (ServerSelector.usePrimaryServer(requireContext())) "wss://203.0.113.10:7798" else "wss://203.0.113.20:7798")
                    intent.putExtra("user_group_", it.userGroup)
                    intent.putExtra("access_token_", it.accessToken)
                    requireActivity().startActivity(intent)
                }
            }
            R.string.t_who_AboutUs ->
                findNavController().navigate(R.id.action_studentHomeFragment_to_aboutUsFragment)
            R.string.t_who_Executives ->
                findNavController().navigate(R.id.action_studentHomeFragment_to_staffHierarchyFragment)
            R.string.t_who_NoticeBoard ->
                findNavController().navigate(R.id.noticeBoardFragment)
            // The toolbar title uses the same string resource as the menu entry, so the web view's
            // title matches the row that was tapped.
            R.string.t_who_PrivacyPolicy -> {
                val title = getString(R.string.t_who_PrivacyPolicy)
                findNavController().navigate(R.id.action_studentHomeFragment_to_webViewFragment, bundleOf("url" to "https://policy.example/privacy-policy", "toolbarTitle" to title))
            }
            else -> {}
        }
    }
}
