/*
 * Lets a teacher pick a class and section from the locally stored list, load that section's
 * students into a checkbox list, and send a notice or remarks to the checked students. The class
 * spinner sets classId and refills the section spinner. The section choice then sets sectionId and
 * calls loadStudents, so classId must be set before any section lookup can match. selectedStudents
 * holds the shared selection. The adapter callback and select-all both update it, and onSendNotice
 * and submitRemark read it when a bottom sheet calls back with its request.
 */
package dynamic.school.ui.teacher.studentlist

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.CompoundButton
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import dynamic.school.MyApp
import dynamic.school.base.BaseFragment
import dynamic.school.data.local.database.DbDao
import dynamic.school.data.model.teachermodel.AddRemarksRequestParam
import dynamic.school.data.model.teachermodel.AddRemarksToMultipleStdParam
import dynamic.school.data.model.teachermodel.ClassSectionListModel
import dynamic.school.data.model.teachermodel.SendNoticeRequestParam
import dynamic.school.data.model.teachermodel.StudentListRequestModel
import dynamic.school.data.model.teachermodel.StudentListResModel
import dynamic.school.databinding.StudentListFragmentBinding
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.common.bottomsheets.addremarks.AddRemarksBottomSheet
import dynamic.school.ui.common.bottomsheets.sendnotice.SendNoticeBottomSheet
import dynamic.school.utils.ListUtils
import dynamic.school.utils.file.FilePathUtils
import timber.log.Timber
import java.io.File

class StudentListFragment : BaseFragment(), SendNoticeBottomSheet.SendNoticeListener,
    AddRemarksBottomSheet.AddRemarksListener {

    private lateinit var binding: StudentListFragmentBinding
    private lateinit var viewModel: StudentListViewModel

    /**
     * The adapter's selection callback replaces this list outright, and select-all clears and
     * refills it. Both send paths join its student IDs.
     */
    var selectedStudents = arrayListOf<StudentListResModel>()
    /**
     * These IDs are kept as strings and stay empty until a spinner selection sets them.
     */
    private var classId = ""
    private var sectionId = ""
    val allStudents = arrayListOf<StudentListResModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment, and its dependencies are injected before
        // onCreateView reads its dbDao.
        viewModel = ViewModelProvider(this).get(StudentListViewModel::class.java)
        MyApp.diComponent.injectStudentList(viewModel)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = StudentListFragmentBinding.inflate(inflater, container, false)
        binding.also {
            // Unchecking clears the selection, and checking selects every entry of allStudents.
            // The action layout shows only when more than NO_SELECTION students are selected.
            it.selectAllCb.setOnClickListener {
                val isChecked = (it as CompoundButton).isChecked
                allStudents.forEach {
                    it.isCheck = isChecked
                }
                studentAdapter.submitList(allStudents)
                selectedStudents.clear()
                if (isChecked) {
                    selectedStudents.addAll(allStudents)
                }
                if (selectedStudents.size > NO_SELECTION) {
                    binding.sendNoticeLayout.visibility = View.VISIBLE
                } else {
                    binding.sendNoticeLayout.visibility = View.GONE
                }
            }
            it.addRemarksBtn.setOnClickListener {
                val bottomSheet = AddRemarksBottomSheet()
                // The fragment implements this sheet's listener interface and is set as its
                // target. If fragmentManager is null, the sheet is not shown.
                bottomSheet.setTargetFragment(this, 1)
                fragmentManager?.let { manager ->
                    bottomSheet.show(
                        manager,
                        "remarks_frag"
                    )
                }
            }

            it.sendNoticeBtn.setOnClickListener {
                Timber.d("before sending list are  ${selectedStudents.size}  and $selectedStudents")
                val bottomSheet = SendNoticeBottomSheet()
                bottomSheet.setTargetFragment(this, 1)
                fragmentManager?.let { manager ->
                    bottomSheet.show(manager, "send_notice_frag")
                }
            }
        }

        // Load class and section lists for the spinners
        var dbDao: DbDao = viewModel.dbDao
        // A missing stored list falls back to empty lists. This skips the whole spinner setup
        // below, so no students are loaded.
        var classSectionListByRefId = dbDao.getClassSectionList()
            ?: ClassSectionListModel(classList = emptyList(), sectionList = emptyList())
        val classList = classSectionListByRefId.classList
        if (!classList.isNullOrEmpty()) {
            Timber.d("class list data $classSectionListByRefId")
            val classList = classSectionListByRefId.classList?.map { it.name }
            val firstClassId = classSectionListByRefId.classList!![0].classId
            // At first the section spinner holds only the sections of the first class.
            val sectionList = classSectionListByRefId.sectionList.filter { it.classId == firstClassId }
                .map { it.sectionName }

            val finalSection = ArrayList(sectionList)

            Timber.d("class List is $classList")
            val classListAdapter = ArrayAdapter(
                requireContext(),
                R.layout.dropdown_spinner_item,
                classList!!
            )
            val sectionListAdapter = ArrayAdapter(
                requireContext(),
                R.layout.dropdown_spinner_item,
                finalSection
            )

            //Add SortAdapter
            val sortAdapter = ArrayAdapter(
                requireContext(),
                R.layout.dropdown_spinner_item,
                resources.getStringArray(R.array.sortList)
            )

            binding.classSpinner.adapter = classListAdapter
            binding.sectionSpinner.adapter = sectionListAdapter
            binding.sortSpinner.adapter = sortAdapter

            // On a class change, classId is stored as a string and the section adapter is refilled
            // in place. The class is taken by position, as the adapter holds names.
            ListUtils.onItemSelected(binding.classSpinner, classSectionListByRefId) { pos, parent ->
                val selectedClassId = classSectionListByRefId.classList!![pos].classId
                classId = selectedClassId.toString()
                val sectionList = classSectionListByRefId.sectionList.filter {
                    it.classId == selectedClassId
                }.map {
                    it.sectionName
                }
                val finalSectionList = ArrayList(sectionList)
                (binding.sectionSpinner.adapter as ArrayAdapter<String>).let {
                    it.clear()
                    it.addAll(finalSectionList)
                    it.notifyDataSetChanged()
                }
                // After the refill, the section adapter holds only this class's sections, so the
                // current position is looked up in that same filtered list. For example, if class
                // 5 has sections 10 and 11, picking class 5 at section position 0 sets sectionId
                // to "10".
                selectSection(classSectionListByRefId, binding.sectionSpinner.selectedItemPosition)
            }
            // The section picked (of the class picked) is the one whose students are loaded.
            ListUtils.onItemSelected(binding.sectionSpinner, classSectionListByRefId) { pos, _ ->
                selectSection(classSectionListByRefId, pos)
            }

            binding.sortSpinner.onItemSelectedListener = SortSpinnerListener(this)
        }

        return binding.root
    }

    /**
     * Exposes the lazily built adapter to other classes. On the JVM the getter is named
     * studentListAdapter.
     */
    @JvmName("studentListAdapter")
    fun getStudentAdapter() = studentAdapter

    private fun selectSection(classSections: ClassSectionListModel, position: Int) {
        // Each section's classId is compared as a string with the stored classId. While classId is
        // empty no section matches. A position outside the list returns without loading.
        val sections = classSections.sectionList.filter { it.classId.toString() == classId }
        sectionId = sections.getOrNull(position)?.sectionId?.toString() ?: return
        loadStudents()
    }

    /**
     * The adapter is built on first use. Its callback receives the checked students, shows the
     * action layout when that list is non-empty, and makes the list the new selection.
     */
    private val studentAdapter: StudentListAdapter by lazy {
        StudentListAdapter({
            with(binding) {
                binding.sendNoticeLayout.visibility = (if (it.isNotEmpty()) View.VISIBLE else View.GONE)
            }
            selectedStudents = it
        }, StudentSelectionCallback(this))
    }

    fun loadStudents(){
        // A classId of "0" skips both the request and the list setup.
        if(!classId.equals("0")) {
            val stdListRequestModel = StudentListRequestModel(classId, sectionId)
            // Results arrive through a StudentListObserver with code 0. The layout manager and
            // adapter are set again on each call.
            viewModel
                .getStudentListInfo(stdListRequestModel)
                .observe(viewLifecycleOwner, StudentListObserver(this, 0))

            binding.studentListRv.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = studentAdapter
            }
        }
    }

    override fun onSendNotice(param: SendNoticeRequestParam, imagePath: Uri?) {
        showProgressDialog("Sending Notice")
        // IDs are joined with commas and no comma after the last one. Students 4, 9 and 12 give
        // "4,9,12", and an empty selection gives an empty string.
        var myStudentString = ""
        val size = selectedStudents.size
        Timber.d("my stuent are as follow : $selectedStudents")
        for (i in 0 until size) {
            myStudentString += selectedStudents[i].studentId
            if (i != size - 1) {
                myStudentString += ","
            }
        }
        param.studentIdColl = myStudentString
        // A picked image becomes a file through its resolved path. Without one, the request
        // carries null.
        val imageFile = if (imagePath != null) {
            File(FilePathUtils.getPath(requireContext(), imagePath))
        } else null

        // The notice reply goes to a StudentListObserver with code 2. Remarks use code 1.
        viewModel
            .sendNotic(param, imageFile)
            .observe(viewLifecycleOwner, StudentListObserver(this, 2))
    }

    override fun submitRemark(param: AddRemarksRequestParam, imagePath: Uri?) {
        val imageFile = if (imagePath != null) {
            File(FilePathUtils.getPath(requireContext(), imagePath))
        } else null

        // This uses the same comma format as onSendNotice. The sheet's description, date and
        // remark type are copied into a request for all selected students.
        val arrayString = selectedStudents.joinToString(separator = ",") { it.studentId.toString() }
        val requestParam = AddRemarksToMultipleStdParam(
            param.description, param.forDate,
            param.remarksTypeId,
            arrayString
        )

        showProgressDialog("Adding Remarks")

        viewModel
            .addRemarksToMultipleStudents(requestParam, imageFile)
            .observe(
                viewLifecycleOwner,
                StudentListObserver(this, 1)
            )
    }

    companion object {
        /**
         * Select-all shows sendNoticeLayout only when the selection count is above this value.
         */
        const val NO_SELECTION = 0
    }

}
