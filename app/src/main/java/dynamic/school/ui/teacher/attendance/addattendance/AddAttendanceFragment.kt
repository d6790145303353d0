/*
 * Lets a teacher mark one day's attendance for a class and section, either class-wise or for one
 * subject, then save it or queue unsynced records for upload. The class/section spinners and the
 * attendance-type tabs set the fragment's selected ids and mode, then call refreshSelection,
 * loadStudentList or loadSubjectList, each of which observes LiveData from the ViewModel. Each
 * student-list delivery calls loadTakenAttendance, which marks the rows with records already kept
 * for selectedDate. saveAttendance turns the adapter's rows into StudentAttendanceModel objects
 * and reloads the taken attendance on success, while syncAttendance enqueues a WorkManager job
 * when the DAO reports unsynced rows.
 */
package dynamic.school.ui.teacher.attendance.addattendance

import android.app.AlertDialog
import android.content.Context
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.net.ConnectivityManager
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.InputMethodManager
import android.widget.AdapterView
import android.widget.ArrayAdapter
import android.widget.Toast
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.bumptech.glide.Glide
import com.google.android.material.chip.Chip
import com.google.android.material.tabs.TabLayout
import dynamic.school.utils.showToast
import dynamic.school.MyApp
import dynamic.school.base.BaseFragment
import dynamic.school.data.model.commonmodel.ClassSectionPojo
import dynamic.school.data.model.teachermodel.ClassSectionReqModel
import dynamic.school.data.model.teachermodel.GetStudentAttReqModel
import dynamic.school.data.model.teachermodel.StudentAttFetchResModel
import dynamic.school.data.model.teachermodel.StudentAttendanceModel
import dynamic.school.data.model.teachermodel.StudentListRequestModel
import dynamic.school.databinding.AddAttendanceFragmentBinding
import dynamic.school.databinding.DialogAddAttendanceBinding
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.MainActivity
import dynamic.school.ui.admin.studentlist.all.ClickActionListener
import dynamic.school.ui.common.OptionMenuAdapter
import dynamic.school.utils.ClassSectionSpinnerHelper
import dynamic.school.utils.DateFormatter
import dynamic.school.utils.OnClassSectionSelectedListener
import dynamic.school.utils.StudentDetailHelper
import dynamic.school.workmanager.AttendanceSyncWorker
import java.util.Calendar
import timber.log.Timber

class AddAttendanceFragment : BaseFragment() {

    /**
     * Its attendanceList is the single row list that the sort spinner, the late-minute dialog,
     * loadTakenAttendance and saveAttendance all read and change in place; it is created in
     * onCreateView before any load can run.
     */
    lateinit var attendanceAdapter: AddAttendanceAdapter
    lateinit var binding: AddAttendanceFragmentBinding
    /**
     * Whether llSummaryContainer, which holds the option menu, is shown; spinnerSave toggles it
     * and AttendanceOptionHandler's "Add Attendance" clears it.
     */
    var isSummaryShown: Boolean = false
    // Whether the binding's layoutFilter panel is shown; ClickActionListener toggles both together.
    var isFilterVisible: Boolean = true
    // The chosen subject's id, set before loadStudentList("subject_wise").
    var selectedSubjectId: Int = 0
    /**
     * Assigned in onCreate, before any view callback can use it.
     */
    lateinit var viewModel: AttendanceViewModel
    /**
     * Today's date as year-month-day, built in onCreateView; it goes into every fetch and save
     * request.
     */
    private var selectedDate: String = ""
    /**
     * "0" means nothing is chosen, and both loaders return early on it; the ids are turned into
     * numbers with toInt() only when requests are built.
     */
    private var selectedClassId: String = "0"
    private var selectedSectionId: String = "0"

    private var initialSortIndex = "0".toInt()

    /**
     * Either "class_wise" or "subject_wise"; it is passed to the ViewModel as the mode and decides
     * through subjectIdOf whether a subject id is sent.
     */
    private var attendanceMode: String = "class_wise"

    /**
     * refreshSelection looks the chosen pair up in this list to decide which tab to show. Until
     * getClassSections delivers, the list is empty, so every pair counts as missing.
     */
    private var classSections: ArrayList<ClassSectionPojo> = arrayListOf()

    /**
     * Built afresh at each use: WorkManager ignores a request whose id it already holds, so a
     * finished one would not run again. workInfoLiveData tracks every request of the worker (by
     * its class name, a tag of each), and syncAttendance reads their states to decide whether to
     * enqueue. The worker runs only once a network connection is present.
     */
    val syncRequest: OneTimeWorkRequest
        get() = OneTimeWorkRequest.Builder(AttendanceSyncWorker::class.java)
            .setConstraints(
                Constraints.Builder().setRequiredNetworkType(NetworkType.CONNECTED).build()
            )
            .build()

    /**
     * Lazy because requireContext() throws before the fragment is attached. The first use is in
     * onCreateView.
     */
    private val workManager: WorkManager by lazy {
        WorkManager.getInstance(requireContext())
    }

    private val workInfoLiveData: LiveData<List<WorkInfo>> by lazy {
        workManager.getWorkInfosByTagLiveData(AttendanceSyncWorker::class.java.name)
    }

    // Always passes false, whatever value is requested.
    override fun showBottomNavigation(show: Boolean) {
        super.showBottomNavigation(false)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        viewModel =
            ViewModelProvider(
                this
            ).get(
                AttendanceViewModel::class.java
            )

        // Must run before onCreateView, which reads viewModel.dbDao. ViewModelProvider
        // hands back the same instance when the fragment is re-created, so injection can run again
        // on an existing ViewModel.
        MyApp.diComponent.injectAddAttendance(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding =
            DataBindingUtil.inflate(
                inflater,
                R.layout.add_attendance_fragment,
                container,
                false
            )

        // Kept as a copy so refreshSelection can search it synchronously whenever a spinner
        // changes.
        viewModel
            .getClassSections()
            .observe(
                viewLifecycleOwner
            ) { classSectionList ->
                classSections = ArrayList(classSectionList)
            }

        // The first callback opens the tapped student's detail screen; the second opens a dialog
        // that edits that row's late minutes.
        attendanceAdapter =
            AddAttendanceAdapter(
                { studentListModel ->
                    StudentDetailHelper.openStudentDetail(
                        this,
                        studentListModel,
                        null
                    )
                },
                { studentListModel ->
                    val builder = AlertDialog.Builder(requireContext())
                    val dialogBinding: DialogAddAttendanceBinding =
                        DataBindingUtil.inflate(
                            layoutInflater,
                            R.layout.dialog_add_attendance,
                            null,
                            false
                        )

                    builder.setView(dialogBinding.root)

                    val dialog = builder.create()

                    // Lets the dialog layout draw its own background instead of the default window
                    // frame.
                    dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))

                    dialog.show()
                    dialogBinding.etMinute.requestFocus()

                    // Posted so the keyboard request runs after show() and requestFocus() have
                    // taken effect on the new window.
                    Handler().post {
                        val inputMethodManager =
                            dialogBinding.etMinute.context
                                .getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
                        inputMethodManager.showSoftInput(
                            dialogBinding.etMinute,
                            InputMethodManager.SHOW_IMPLICIT
                        )
                    }

                    dialogBinding.tvName.text =
                        studentListModel.name + "  (" + studentListModel.rollNo + ")"
                    dialogBinding.tvStudentID.text =
                        studentListModel.userName.toString()

                    val ivStudentImage = dialogBinding.ivStudentImage
                    val photoPath = studentListModel.photoPath
                    if (photoPath != null) {
                        Glide.with(ivStudentImage.context)
                            .load("https://erp.example/" + photoPath)
                            .placeholder(R.drawable.ic_user_white)
                            .into(ivStudentImage)
                    }

                    // Both radio buttons start checked whatever the row holds; the save button
                    // below writes back only the late minutes.
                    dialogBinding.rbPresent.isChecked = true
                    if (studentListModel.lateMin != null) {
                        dialogBinding.etMinute.setText(studentListModel.lateMin.toString())
                    }

                    dialogBinding.rbSelect.isChecked = true

                    dialogBinding.rbSelect.isClickable = false

                    // Found by equality when the dialog opens, so only this row is redrawn after
                    // saving.
                    val indexOfStudent =
                        attendanceAdapter.attendanceList.indexOf(
                            studentListModel
                        )

                    Timber.d("before student list " + attendanceAdapter.attendanceList)

                    dialogBinding.btnSaveAttendance.setOnClickListener {
                        // Blank or non-numeric text gives null, which clears the late minutes;
                        // saveAttendance then sends 0 for this row.
                        studentListModel.lateMin =
                            dialogBinding.etMinute.text.toString().toIntOrNull()
                        attendanceAdapter.notifyItemChanged(indexOfStudent)
                        dialog.dismiss()
                    }
                }
            )

        binding.toolbarAddAttendance.inflateMenu(R.menu.menu_cancel)

        binding.toolbarAddAttendance.setOnMenuItemClickListener { item ->
            when (item?.itemId) {
                R.id.action_cancel -> {
                    this@AddAttendanceFragment.parentFragmentManager.popBackStack()
                }
            }
            true
        }

        // Read synchronously through the injected DAO, which is why the injection in onCreate must
        // run first.
        val classList = viewModel.dbDao.getClassSectionList()

        // Every class or section change resets the sort spinner to "Sort by" and calls
        // refreshSelection with the updated ids.
        ClassSectionSpinnerHelper.setup(
            requireContext(),
            classList,
            binding.layoutClassSection.spinnerClass,
            binding.layoutClassSection.spinnerSection,
            object : OnClassSectionSelectedListener {
                override fun onClassSelected(id: String) {
                    binding.spinnerSort.setSelection(0)
                    selectedClassId = id

                    refreshSelection()
                }

                override fun onSectionSelected(id: String) {
                    binding.spinnerSort.setSelection(0)
                    Timber.d("sectionid is $id")
                    selectedSectionId = id

                    refreshSelection()
                }
            }
        )

        binding.tabLayoutAttendanceType.addOnTabSelectedListener(
            object : TabLayout.OnTabSelectedListener {
                override fun onTabSelected(tab: TabLayout.Tab?) {
                    binding.spinnerSort.setSelection(0)
                    // Makes sure the student list is visible and the shimmer hidden before the new
                    // mode loads.
                    setLoading(false)

                    // Tab 0 loads students straight away; tab 1 first loads subject chips, and a
                    // chip tap reloads the students for that subject.
                    when (tab?.position) {
                        0 -> {
                            attendanceMode = "class_wise"
                            binding.llChipGroup.visibility = View.GONE
                            loadStudentList("class_wise")
                        }

                        1 -> {
                            attendanceMode = "subject_wise"
                            binding.llChipGroup.visibility = View.VISIBLE
                            loadSubjectList()
                        }
                    }
                }

                override fun onTabUnselected(tab: TabLayout.Tab?) {}

                override fun onTabReselected(tab: TabLayout.Tab?) {}
            }
        )

        val calendar: Calendar = Calendar.getInstance()
        val year: Int = calendar.get(Calendar.YEAR)
        val month: Int = calendar.get(Calendar.MONTH)
        val day: Int = calendar.get(Calendar.DATE)

        // Calendar.MONTH is zero-based, hence +1. Parts are zero-padded (month index 2 with day 5
        // ends the string in "-03-05"), so no two days give the same offline attendance key.
        selectedDate = year.toString() + "-" + String.format(java.util.Locale.ENGLISH, "%02d-%02d", month + 1, day)
        // DateFormatter is given a date-time string, so a zero time is appended to the plain date.
        binding.textViewAttendanceDate.text =
            DateFormatter.formatDate(selectedDate + "T0:0:0")
        // Stays disabled until loadStudentList delivers at least one row.
        binding.btnSaveAttendance.isEnabled = false
        binding
            .btnSaveAttendance
            .setOnClickListener {
                saveAttendance()
            }
        binding.toolbarAddAttendance.setOnClickListener(ClickActionListener(binding, this))

        setHasOptionsMenu(true)

        // The flag belongs to the fragment and outlives its view, so a re-created view restores
        // the panel's last state.
        binding.llSummaryContainer.visibility =
            if (isSummaryShown) {
                View.VISIBLE
            } else {
                View.GONE
            }

        binding
            .rvAttendanceMenu
            .run {
                // AttendanceOptionHandler receives each tapped label, so the strings below must
                // match its branches exactly or a tap does nothing.
                val menuItemClickListener = AttendanceOptionHandler(binding, this@AddAttendanceFragment)

                val menuAdapter = OptionMenuAdapter(menuItemClickListener)
                val menuItems =
                    arrayListOf(
                        "Add Attendance",
                        "Absentee",
                        "Class Wise Att. Summary",
                        "Subject Wise Att. Summary",
                        "Student Wise Att. Summary"
                    )
                menuAdapter.items.clear()
                menuAdapter.items.addAll(menuItems)
                menuAdapter.notifyDataSetChanged()
                layoutManager = LinearLayoutManager(requireContext())
                adapter = menuAdapter
            }

        // Tapping shows or hides the option-menu panel, keeping isSummaryShown in step.
        binding.spinnerSave.setOnClickListener {
            isSummaryShown = !isSummaryShown
            binding.llSummaryContainer.visibility =
                if (isSummaryShown) View.VISIBLE else View.GONE
        }

        binding
            .spinnerTimePeriod
            .setOnClickListener {
                // Hides the subject chip row while the time-period control is used.
                binding.llChipGroup.visibility = View.GONE
            }

        binding.btnSync.setOnClickListener {
            syncAttendance()
        }
        // Observed so that its value follows the sync's state for syncAttendance.
        workInfoLiveData.observe(viewLifecycleOwner) {}

        // Position 0 is only a prompt; choosing it leaves the order unchanged.
        binding.spinnerSort.run {
            adapter =
                ArrayAdapter<String?>(
                    requireContext(),
                    R.layout.dropdown_spinner_item,
                    listOf(
                        "Sort by",
                        "Student Id",
                        "Name",
                        "Gender",
                        "Late Min"
                    )
                )

            onItemSelectedListener =
                object : AdapterView.OnItemSelectedListener {
                    override fun onItemSelected(
                        parent: AdapterView<*>?,
                        view: View?,
                        position: Int,
                        id: Long
                    ) {
                        // sortBy reorders the adapter's own list, so saving and the late-minute
                        // dialog see the new order. Student Id sorts by text, so "10" comes before
                        // "9"; rows without late minutes sort first.
                        when (position) {
                            1 -> {
                                attendanceAdapter
                                    .attendanceList
                                    .sortBy { it.userName.toString() }
                            }

                            2 -> {
                                attendanceAdapter
                                    .attendanceList
                                    .sortBy { it.name }
                            }

                            3 -> {
                                attendanceAdapter
                                    .attendanceList
                                    .sortBy { it.gender }
                            }

                            4 -> {
                                attendanceAdapter
                                    .attendanceList
                                    .sortBy { it.lateMin }
                            }
                        }
                        // Runs for every selection, including the prompt, and redraws all rows.
                        attendanceAdapter.notifyDataSetChanged()
                    }

                    override fun onNothingSelected(parent: AdapterView<*>?) {
                    }
                }
        }

        // Only informs the user that there is no connection; this fragment's load and save calls
        // stay the same either way.
        val connectivityManager =
            MyApp
                .instance
                .getSystemService(
                    Context.CONNECTIVITY_SERVICE
                ) as ConnectivityManager
        val activeNetworkInfo = connectivityManager.activeNetworkInfo
        if (activeNetworkInfo == null || !activeNetworkInfo.isConnected) {
            (requireActivity() as MainActivity).showPopup("Attendance offline mode enabled")
        }
        return binding.root
    }

    /**
     * Called after a class or section change. If the pair, for example class "5" and section "2",
     * matches an entry's ids as strings, the class-wise tab is shown and selected; if not, that
     * tab is hidden and the subject tab is selected. Selecting a different tab fires
     * onTabSelected, which sets attendanceMode and loads, so the branch below reads the mode that
     * the tab has just set.
     */
    private fun refreshSelection() {
        setLoading(false)

        if (selectedClassId != "0") {
            val classSectionExist: ClassSectionPojo? =
                classSections.firstOrNull { classSection ->
                    selectedClassId == classSection.classId.toString() &&
                        selectedSectionId ==
                        classSection.sectionId.toString()
                }

            if (classSectionExist != null) {
                val firstTab = binding.tabLayoutAttendanceType.getTabAt(0)
                if (firstTab != null) {
                    firstTab.view.visibility = View.VISIBLE
                    firstTab.select()
                }
            } else {
                val tabLayout = binding.tabLayoutAttendanceType
                tabLayout.getTabAt(0)?.view?.visibility = View.GONE
                tabLayout.getTabAt(1)?.select()
            }

            if (attendanceMode == "class_wise") {
                binding.llChipGroup.visibility = View.GONE
                loadStudentList("class_wise")
            } else if (attendanceMode == "subject_wise") {
                binding.llChipGroup.visibility = View.VISIBLE
                loadSubjectList()
            }
        }
    }

    /**
     * Clears the chips first, so a cleared class leaves no chips from the previous class.
     */
    fun loadSubjectList() {
        val chipGroup = binding.chipGroup
        chipGroup.removeAllViews()
        Timber.d("inside subject list")

        if (selectedClassId == "0") {
            return
        }
        // Each call observes a fresh LiveData and puts one checkable chip per subject.
        viewModel
            .getSubjectList(
                ClassSectionReqModel(
                    selectedClassId,
                    selectedSectionId
                )
            )
            .observe(
                viewLifecycleOwner
            ) { subjectList ->
                // A second load started before this one delivers would otherwise add its chips again.
                chipGroup.removeAllViews()
                subjectList?.forEach { subject ->
                    val chip = Chip(requireContext())
                    chip.text = subject.name
                    chip.isCheckable = true
                    // A chip reloads the class/section student list with that subject's attendance.
                    chip.setOnClickListener(ClickActionListener(this, subject))
                    chipGroup.addView(chip)
                }
            }
    }

    /**
     * Each call adds one more observer on the view's lifecycle. Every delivery replaces the rows,
     * attaches the adapter, enables saving only when at least one row exists, and then overlays
     * taken attendance for the given mode.
     */
    fun loadStudentList(
        mode: String
    ) {
        if (selectedClassId == "0") {
            return
        }
        viewModel
            .getStudentList(
                StudentListRequestModel(
                    selectedClassId,
                    selectedSectionId
                )
            )
            .observe(
                viewLifecycleOwner
            ) { studentList ->
                attendanceAdapter.attendanceList.clear()
                if (studentList != null) {
                    attendanceAdapter.attendanceList.addAll(studentList)
                }
                binding.rvStudentList.adapter = attendanceAdapter
                attendanceAdapter.notifyDataSetChanged()
                binding.btnSaveAttendance.isEnabled = attendanceAdapter.attendanceList.isNotEmpty()
                loadTakenAttendance(mode)
            }
    }

    /**
     * Class-wise requests carry no subject, so null is sent instead of the last chosen subject.
     */
    private fun subjectIdOf(mode: String): Int? = if (mode == "subject_wise") selectedSubjectId else null

    /** Marks the rows with the attendance already taken on the day; the toolbar tells whether it was. */
    private fun loadTakenAttendance(mode: String) {
        val request = GetStudentAttReqModel(selectedClassId.toInt(), selectedSectionId.toInt(), subjectIdOf(mode), selectedDate)
        viewModel.getStudentAttendance(mode, request).observe(viewLifecycleOwner) { resource ->
            val taken = (resource.data as? List<*>).orEmpty().filterIsInstance<StudentAttFetchResModel>()
            for (row in taken) {
                attendanceAdapter.attendanceList.firstOrNull { it.studentId == row.studentId }?.apply {
                    attendance = row.attendance
                    lateMin = row.lateMin
                    remarks = row.remarks
                }
            }
            attendanceAdapter.notifyDataSetChanged()
            binding.toolbarAddAttendance.subtitle = when {
                taken.isEmpty() -> null
                taken[0].isLocal -> "Attendance taken (not synced)"
                else -> "Attendance taken"
            }
        }
    }

    /** Sends the rows as marked (unmarked ones present) in the current mode. */
    private fun saveAttendance() {
        val subjectId = subjectIdOf(attendanceMode)
        val attendanceList = attendanceAdapter.attendanceList.map {
            StudentAttendanceModel(selectedClassId.toInt(), selectedSectionId.toInt(), selectedDate, 1, it.studentId,
                it.attendance ?: 1, it.lateMin ?: 0, it.remarks.orEmpty(), false, subjectId)
        }
        // Shows the response message, or the error's message if there is none.
        viewModel.saveAttendance(attendanceMode, attendanceList).observe(viewLifecycleOwner) { resource ->
            showToast(resource.data?.msg ?: resource.exception?.message.orEmpty())
            // Reloads only on success, so the rows and the toolbar subtitle show what was stored.
            if (resource.data?.isSuccess == true) loadTakenAttendance(attendanceMode)
        }
    }

    /**
     * true shows the shimmer and hides the list; every call in this fragment passes false.
     */
    fun setLoading(loading: Boolean) {
        binding.run {
            shimmerLayout.visibility = if (loading) View.VISIBLE else View.GONE
            rvStudentList.visibility = if (loading) View.GONE else View.VISIBLE
        }
    }

    /**
     * Asks the DAO directly for unsynced rows, and null counts as none. A new request is enqueued
     * only when none of the worker's tracked requests is running or enqueued; otherwise the user
     * is told a sync is already under way.
     */
    fun syncAttendance() {
        val unsyncStdAttendance =
            viewModel
                .dbDao
                .getUnsyncStdAttendance()
        if ((unsyncStdAttendance?.size ?: 0) > 0) {
            // Before the first value arrives the list counts as empty, so the request is enqueued.
            if (workInfoLiveData.value.orEmpty().none {
                    it.state == WorkInfo.State.RUNNING || it.state == WorkInfo.State.ENQUEUED
                }
            ) {
                workManager.enqueue(syncRequest)
                return
            }
            showToast(
                "Syncing is in process, Please wait",
                Toast.LENGTH_SHORT
            )
        } else {
            showToast(
                "Everything Already synced with Server",
                Toast.LENGTH_SHORT
            )
        }
    }
}
