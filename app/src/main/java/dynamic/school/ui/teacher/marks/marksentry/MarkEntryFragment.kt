package dynamic.school.ui.teacher.marks.marksentry

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.navArgs
import androidx.work.Constraints
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.WorkInfo
import androidx.work.WorkManager
import com.google.android.material.snackbar.Snackbar
import dynamic.school.MyApp
import dynamic.school.base.BaseFragment
import dynamic.school.data.model.ExamTypeIdModel
import dynamic.school.data.model.commonmodel.CasTypeModel
import dynamic.school.data.model.teachermodel.marksentry.AddMarksModel
import dynamic.school.data.model.teachermodel.marksentry.GetCasTypeListParam
import dynamic.school.data.model.teachermodel.marksentry.MarkEntryType
import dynamic.school.data.model.teachermodel.marksentry.StudentForMarksReqParam
import dynamic.school.data.model.teachermodel.marksentry.StudentWithMarksModel
import dynamic.school.databinding.FragmentMarkEntryBinding
import dynamic.school.di.AppComponentImpl
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.student.stdonlineclass.past.EditMarksCheckedListener
import dynamic.school.utils.ClassSectionSpinnerHelper
import dynamic.school.workmanager.MarksEntrySyncWorker
import timber.log.Timber

class MarkEntryFragment : BaseFragment() {

    lateinit var binding: FragmentMarkEntryBinding
    var studentMarksAdapter: StudentMarksAdapter? = null
    var casMarksAdapter: CasMarksAdapter? = null
    lateinit var viewModel: MarkEntryViewModel

    /**
     * Decides the title, adapter, validation and upload shape for the whole screen.
     */
    val entryType: MarkEntryFragmentArgs by navArgs()
    var classId = 0
    var sectionId = 0
    var examTypeId = 0
    var subjectId = 0
    var reExamTypeId = 0
    var casType: CasTypeModel? = null
    var saveMenuItem: MenuItem? = null

    /**
     * Tracks every syncWorkRequest (by the worker's class name, a tag of each); lazy so
     * workManager, and with it the context, is first touched in onCreateView.
     */
    val workinfo: LiveData<List<WorkInfo>> by lazy {
        workManager.getWorkInfosByTagLiveData(
            MarksEntrySyncWorker::class.java.name
        )
    }

    companion object {
        const val NO_SELECTION = 0
    }

    /**
     * Always false unless the entry type is CasMarkEntry.
     */
    val isExamTypeWise: Boolean by lazy {
        when (entryType.entryType) {
            is MarkEntryType.CasMarkEntry -> (entryType.entryType as MarkEntryType.CasMarkEntry).isExamTypeWise
            else -> false
        }
    }

    val isExamTypeWiseEntry: Boolean by lazy {
        isExamTypeWise
    }


    var examDate = ""
    /**
     * Starts true and becomes false only once a section of 0 is picked in the spinner.
     */
    var sectionSelected = true
    // Sync only runs while a network connection is available. Built afresh at each use: WorkManager
    // ignores a request whose id it already holds, so a finished one would not run again.
    private val syncWorkRequest: OneTimeWorkRequest get() = OneTimeWorkRequest.Builder(
        MarksEntrySyncWorker::class.java
    )
        .setConstraints(
            Constraints.Builder()
                .setRequiredNetworkType(NetworkType.CONNECTED)
                .build()
        )
        .build()

    /**
     * Lazy because requireContext throws before the fragment is attached.
     */
    private val workManager: WorkManager by lazy {
        WorkManager.getInstance(requireContext())
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setHasOptionsMenu(true)

        // The ViewModel's services are assigned by hand here and must be set before onCreateView
        // calls into it.
        viewModel = ViewModelProvider(this).get(MarkEntryViewModel::class.java)
        val appComponent = MyApp.diComponent as AppComponentImpl
        viewModel.apiService = appComponent.apiServiceProvider.get()
        viewModel.dbDao = appComponent.dbDaoProvider.get()
    }


    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        inflater.inflate(R.menu.menu_save, menu)
        super.onCreateOptionsMenu(menu, inflater)

        val saveMenu = menu.findItem(R.id.save)
        val actionView: View? = saveMenu.actionView
        // The listener is set on the action view, because taps on a custom action view do not
        // reach the menu item's own click handling.
        actionView?.setOnClickListener {
            uploadMarks()
        }

        // Hidden at first; the item is kept so it can be shown later.
        saveMenu.isVisible = false
        saveMenuItem = saveMenu

        inflater.inflate(R.menu.menu_sync, menu)

        menu.findItem(R.id.sync)
            .setOnMenuItemClickListener { menuItem ->
                syncMarks()
                // Returning true marks the tap as handled.
                true
            }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_mark_entry, container,
            false
        )

        val toolbar: Toolbar? = activity?.findViewById(R.id.toolbar)

        val actionButtons = binding.actionButtons
        actionButtons.btnPrimary.setOnClickListener {
            resetAndLoadStudents()
        }
        actionButtons.btnSecondary.setOnClickListener {
            resetAndLoadStudents()
        }
        binding.checkOption.setOnCheckedChangeListener(
            EditMarksCheckedListener(
                this
            )
        )
        when (entryType.entryType) {
            MarkEntryType.MarkEntry -> toolbar?.setTitle(getString(R.string.label_mark_entry))
            MarkEntryType.ReMarkEntry -> toolbar?.setTitle(getString(R.string.re_mark_entry))
            is MarkEntryType.CasMarkEntry -> {
                if ((entryType.entryType as MarkEntryType.CasMarkEntry).isExamTypeWise) {
                    toolbar?.setTitle(getString(R.string.t_exam_ExamTypeWiseCasMarkEntry))
                } else {
                    toolbar?.setTitle(getString(R.string.t_exam_CasMarkEntry))
                    // Only CAS entry that is not exam type wise shows the CAS option row and its
                    // load button.
                    binding.layoutCasOptions.visibility = View.VISIBLE
                    binding.btnCasOption.setOnClickListener {
                        resetAndLoadStudents()
                    }
                }
            }
        }


        // Exactly one adapter is created, and the other stays null; uploadMarks relies on this
        // when it uses !! on the matching one.
        when (entryType.entryType) {
            is MarkEntryType.CasMarkEntry -> {
                casMarksAdapter = CasMarksAdapter(
                    onRowFocused = CasRowFocusListener(
                        this
                    )                )
                binding.rvStudents.adapter = casMarksAdapter
            }
            else -> {

                studentMarksAdapter = StudentMarksAdapter(
                    onRowFocused = StudentRowFocusListener(
                        this
                    )
                )
                binding.rvStudents.adapter = studentMarksAdapter
            }
        }

        // The section filter is turned off for exam type wise CAS entry.
        ClassSectionSpinnerHelper.setUp(
            spinner = binding.spinnerClassSection,
            classSectionList = viewModel.dbDao.getClassSectionList(),
            sectionFilter = !isExamTypeWise,
            onSectionSelected =
                SectionSelectionListener(
                    this
                )
        )
        // Non exam type wise CAS entry loads CAS types at once, while every ID is still 0; the
        // other types start from the exam type list.
        if ((entryType.entryType is MarkEntryType.CasMarkEntry) && !isExamTypeWise) {
            loadCasTypes()
        } else {
            viewModel.obtainExamTypeList().observe(viewLifecycleOwner, ResultObserver(this, 1))
        }
        // Observed so that its value follows the sync's state for syncMarks.
        workinfo.observe(viewLifecycleOwner) {}

        return binding.root
    }


    /**
     * Loads the list of available Continuous Assessment (CAS) types.
     *
     * This function first clears any existing chips from the chip group,
     * then fetches the list of CAS types for the current class, section, subject,
     * and exam type, which are handed to the chip group.
     */
    private fun loadCasTypes() {
        binding.chipGroup.removeAllViews()
        val getCasTypeListParam =
            GetCasTypeListParam(classId, sectionId, subjectId, examTypeId, sectionSelected)
        viewModel.fetchCasType(getCasTypeListParam)
            .observe(viewLifecycleOwner, ChipSelectionObserver(this, binding.chipGroup, chipType = 1))
    }

    /**
     * Loads marks based on the selected `entryType`.
     *
     * This function performs specific actions depending on the type of mark entry:
     * - If `entryType` is [MarkEntryType.MarkEntry], it calls [resetAndLoadStudents]
     *   to refresh and load student data.
     * - If `entryType` is [MarkEntryType.ReMarkEntry], it retrieves the re-exam type list
     *   of the selected exam type and updates the UI through [ResultObserver].
     * - If `entryType` is [MarkEntryType.CasMarkEntry], it invokes [loadCasTypes]
     *   to load Continuous Assessment (CAS) type data.
     */
    fun loadMarks() {
        when (entryType.entryType) {
            MarkEntryType.MarkEntry -> {
                resetAndLoadStudents()
            }

            MarkEntryType.ReMarkEntry -> {
                viewModel.fetchReExamTypeList(examTypeId)
                    .observe(viewLifecycleOwner, ResultObserver(this, 3))
            }
            is MarkEntryType.CasMarkEntry -> {
                loadCasTypes()
            }

        }
    }

    /**
     * Clears the search field and filter, then loads the exam type details and the students
     * for mark entry.
     *
     * Validation checks are performed to ensure all necessary selections are made:
     * - A class must be selected.
     * - An exam type must be chosen unless in [MarkEntryType.CasMarkEntry].
     * - A re-exam type is required if in [MarkEntryType.ReMarkEntry].
     * - For CAS exams, a CAS type must be picked, and an exam type too when it is exam type wise.
     *
     * The student list is hidden and both adapters are reset before the new data is requested
     * through the ViewModel, whose results are observed to update the UI.
     */
    fun resetAndLoadStudents() {
        // Search and filter are reset before validation, so they are cleared even when the
        // selection is incomplete.
        Timber.d("going to clear")
        // clear the search field
        binding.searchView.clearFocus()
        binding.searchView.setQuery(
            "",
            false
        )
        // clear selection of filter
        binding.spinnerFilter.setSelection(0)

        // These checks return silently, without the messages uploadMarks shows; exam type wise CAS
        // also needs an exam type here.
        if (classId == 0) return
        if (entryType.entryType !is MarkEntryType.CasMarkEntry && examTypeId == 0) return
        if (entryType.entryType == MarkEntryType.ReMarkEntry && reExamTypeId == 0) return
        if (entryType.entryType is MarkEntryType.CasMarkEntry) {
            if (casType == null) {
                return
            } else if (isExamTypeWise && examTypeId == 0) return
        }
        val examTypeIdModel = ExamTypeIdModel(examTypeId, reExamTypeId)
        val markEntryType =
            entryType.entryType
        //hide student list
        binding.rvStudents.setVisibility(View.GONE)
        studentMarksAdapter?.isEditMode = false
        casMarksAdapter?.isEditMode = false
        viewModel.loadExamTypeDetails(
            markEntryType = markEntryType,
            examTypeIdModel = examTypeIdModel
        )
            .observe(viewLifecycleOwner, ResultObserver(this, 2))
        binding.rvStudents.setVisibility(View.GONE)
        val studentForMarkReqParam = StudentForMarksReqParam(
            classId = classId,
            sectionId = sectionId,
            subjectId = subjectId,
            examTypeId = examTypeId,
            sectionSelected = sectionSelected,
            reExamTypeId = reExamTypeId,
            casTypeId = casType?.cASTypeId
        )


        viewModel.loadStudentForMarks(
            markEntryType = markEntryType,
            studentForMarksReqParam = studentForMarkReqParam
        )
            .observe(viewLifecycleOwner, ResultObserver(this, 4))
    }


    private fun syncMarks() {
        // A null count is treated as 0, which shows the already-synced message.
        val unSynMarksEntryCount = viewModel.dbDao
            .countUnsynMarksEntry()
        if ((unSynMarksEntryCount ?: 0) > 0) {
            // Enqueued only when no sync is running or queued; before any info arrives the list
            // counts as empty.
            if (workinfo.value.orEmpty().none { it.state == WorkInfo.State.RUNNING || it.state == WorkInfo.State.ENQUEUED }) {
                workManager.enqueue(syncWorkRequest)
            } else {
                SnackbarHelper.showMessage(
                    this,
                    resources.getString(R.string.sync_progresss_msg), Snackbar.LENGTH_LONG
                )
            }
        } else {
            SnackbarHelper.showMessage(
                this,
                resources.getString(R.string.everyting_already_sync),
                Snackbar.LENGTH_LONG
            )
        }
    }

    private fun uploadMarks() {
        // Unlike resetAndLoadStudents, each missing selection here is reported to the user, and
        // CAS entry is not checked for an exam type.
        if (classId == 0) {
            SnackbarHelper.showMessage(this, "Select Class",
                Snackbar.LENGTH_LONG)
            return
        }
        if (entryType.entryType !is MarkEntryType.CasMarkEntry && examTypeId == 0) {
            SnackbarHelper.showMessage(
                this,
                "Select Exam Type",
                Snackbar.LENGTH_LONG
            )
            return
        }
        if (entryType.entryType == MarkEntryType.ReMarkEntry && reExamTypeId == 0) {
            SnackbarHelper.showMessage(
                this,
                "Select Re-Exam Type",
                Snackbar.LENGTH_LONG
            )
            return
        }
        if (entryType.entryType is MarkEntryType.CasMarkEntry && casType == null) {
            SnackbarHelper.showMessage(
                this,
                "Select CAS Type",
                Snackbar.LENGTH_LONG
            )
            return
        }


        showProgressDialog("Uploading Marks")
        hideKeyboard(binding.root)
        val uploadMarksList = ArrayList<AddMarksModel>()

        // !! holds as long as the adapter created in onCreateView matches the entry type.
        val studentList: List<StudentWithMarksModel> =
            when (entryType.entryType) {
                is MarkEntryType.CasMarkEntry -> casMarksAdapter!!.studentList
                else -> studentMarksAdapter!!.studentList
            }

        // One AddMarksModel per student, in list order; an empty list is still uploaded as an
        // empty list.
        studentList.forEach { studentWithMarksModel ->
            val addMarksModel: AddMarksModel =
                when (entryType.entryType) {

                    MarkEntryType.MarkEntry -> {
                        AddMarksModel(
                            assignedExamTypeId = examTypeId,
                            studentId = studentWithMarksModel.studentId,
                            subTypeId = subjectId,
                            subPaperId = studentWithMarksModel.paperType,
                            markObt = studentWithMarksModel.obtainMarkTH,
                            markObtPR = studentWithMarksModel.obtainMarkPR,
                            markRemarks = studentWithMarksModel.subjectRemarks
                        )
                    }

                    MarkEntryType.ReMarkEntry -> {
                        AddMarksModel(
                            assignedExamTypeId = examTypeId,
                            studentId = studentWithMarksModel.studentId,
                            subTypeId = subjectId,
                            subPaperId = studentWithMarksModel.paperType,
                            markObt = studentWithMarksModel.obtainMarkTH,
                            markObtPR = studentWithMarksModel.obtainMarkPR,
                            markRemarks = studentWithMarksModel.subjectRemarks,
                            reExamTypeId = reExamTypeId
                        )
                    }

                    is MarkEntryType.CasMarkEntry -> {

                        AddMarksModel(
                            assignedExamTypeId = examTypeId,
                            studentId = studentWithMarksModel.studentId,
                            subTypeId = subjectId,
                            casTypeId = casType?.cASTypeId!!,
                            marks = studentWithMarksModel.mark,
                            marksObt = studentWithMarksModel.obtainMark,
                            examDate = when {
                                // Exam type wise entry takes each student's own date; otherwise
                                // every student gets the fragment-wide examDate.
                                isExamTypeWise -> studentWithMarksModel.examDate
                                else -> examDate
                            },
                            employeeId = studentWithMarksModel.employeeId,
                            remarks = studentWithMarksModel.remarks,
                        )
                    }
                }

            uploadMarksList.add(addMarksModel)
        }
        Timber.d("uploaded marks data are $uploadMarksList")
        viewModel.uploadMarks(
            markEntryType = entryType.entryType,
            addMarksModel = uploadMarksList
        ).observe(viewLifecycleOwner, ResultObserver(this, 0))
    }

}
