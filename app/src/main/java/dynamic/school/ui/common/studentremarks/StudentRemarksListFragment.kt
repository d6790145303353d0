/*
 * Shows a list of remarks in one of five modes chosen by the "remarksArgsKey" argument. The modes
 * are the user's own remarks, a student's remarks, and teacher, admin and employee-admin modes
 * that first load a student or employee list for a person picker. remarksList holds the full set
 * that the tab bar filters into the shared RemarksAdapter. The options menu's add item shows only
 * once a student or employee id is set. submitRemark, called back from AddRemarksBottomSheet,
 * sends the new remark to the endpoint for the current mode, and each load or submit is observed
 * through RemarksLiveDataObserver.
 */
package dynamic.school.ui.common.studentremarks

import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.liveData
import com.google.android.material.tabs.TabLayout
import dynamic.school.MyApp
import dynamic.school.base.BaseFragment
import dynamic.school.data.model.StdRemarksModel
import dynamic.school.data.model.teachermodel.AddRemarksRequestParam
import dynamic.school.databinding.ItemStdRemarksBinding
import dynamic.school.databinding.RemarksListBinding
import dynamic.school.di.AppComponentImpl
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.admin.studentlist.all.ClickActionListener
import dynamic.school.ui.common.bottomsheets.addremarks.AddRemarksBottomSheet
import dynamic.school.utils.file.FilePathUtils
import kotlinx.coroutines.Dispatchers
import java.io.File

class StudentRemarksListFragment : BaseFragment(), AddRemarksBottomSheet.AddRemarksListener {

    /**
     * This is set in onCreateView, and later methods dereference it with !!, so they must run
     * after that.
     */
    var binding: RemarksListBinding? = null
    var remarksType: String = ""
    var menu: Menu? = null
    /**
     * Zero means no employee is chosen, and onCreateOptionsMenu hides the add item while both this
     * and studentId are zero.
     */
    var employeeId: Int = 0
    /** The chosen employee under the name the filter reset (ClickActionListener) uses. */
    var teacherId: Int
        get() = employeeId
        set(value) { employeeId = value }
    /**
     * This is the student that new remarks are added for, and it is reset to zero whenever a
     * teacher or admin student list loads.
     */
    var studentId: Int = 0
    /**
     * It is lazy so that getAdapter and the tab listener always work on the one instance attached
     * to the RecyclerView.
     */
    private val remarksAdapter by lazy { RemarksAdapter(RemarkAttachmentOpener(this)) }

    lateinit var remarksViewModel: RemarksViewModel

    override fun onCreate(savedInstanceState: Bundle?) {

        super.onCreate(savedInstanceState)
        // The view model is scoped to this fragment.
        remarksViewModel = ViewModelProvider(this)[RemarksViewModel::class.java]

        MyApp.diComponent.let {
            // apiService is set by hand here, before onCreateView starts any load that uses it.
            // The cast fails if the component is a different implementation.
            remarksViewModel.apiService = (it as AppComponentImpl).apiServiceProvider.get()
        }
    }

    override fun onCreateOptionsMenu(menu: Menu, inflater: MenuInflater) {
        super.onCreateOptionsMenu(menu, inflater)
        inflater.inflate(R.menu.menu_add, menu)
        this.menu = menu
        val menuItem = menu.findItem(R.id.add)
        // For example, studentId 0 with employeeId 7 shows the item, while both at 0 hide it.
        menuItem.isVisible = studentId != 0 || employeeId != 0
        // The listener is attached to the action view, so a menu item without one gets no click
        // handling here.
        menuItem.actionView?.setOnClickListener(StudentRemarksClickListener(this))
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        binding = DataBindingUtil.inflate(inflater, R.layout.student_remarks_list_fragment, container, false)
        // The adapter is attached before any load starts, so results have a list to render into.
        binding!!.rvRemarks.adapter = getAdapter()
        remarksType = arguments?.getString("remarksArgsKey") ?: ""

        when (remarksType) {
            "remarksMyOwn" -> {
                binding!!.selectLayout.visibility = View.GONE
                setToolbarTitle("My Remarks")
                loadMyRemarks(remarksType)
            }

            "remarksFromStdLogin" -> {
                binding!!.selectLayout.visibility = View.GONE
                loadStudentRemarks(remarksType)
            }

            "remarksFromTeacher" ->{
                loadTeacherRemarks(binding!!, remarksType)
                setHasOptionsMenu(true)
            }

            "remarksFromAdmin" -> {
                loadTeacherRemarks(binding!!, remarksType)
                setHasOptionsMenu(true)
            }

            "empRemarksFromAdmin" -> {

                setToolbarTitle("Employee Remarks")
                binding!!.searchView.queryHint = "Search Employee"
                val type = remarksType
                // This is cleared so the add item stays hidden until an employee is picked.
                employeeId = 0
                // emitSource forwards the view model's LiveData, and the observer is tied to the
                // view lifecycle, so it stops when the view is destroyed.
                liveData {
                    emitSource(remarksViewModel.getEmployeeList())
                }.observe(viewLifecycleOwner, PersonPickerObserver(this, binding!!, type, 1))
                setHasOptionsMenu(true)
            }
        }

        binding!!.contentLayout.visibility = View.VISIBLE
        // Clearing the picked name shows the picker again.
        binding!!.searchView.findViewById<View>(androidx.appcompat.R.id.search_close_btn)
            .setOnClickListener(ClickActionListener(this, binding!!))

        binding!!.tabLayout.addOnTabSelectedListener(object: TabLayout.OnTabSelectedListener{
            override fun onTabReselected(tab: TabLayout.Tab?) {

            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {

            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                if (tab != null) {
                    // Tab 0 shows every remark, tabs 1 to 3 show a single category
                    val filtered = remarksList.filter {
                        when (tab.position) {
                            1 -> it.remarksFor == "MERITS"
                            2 -> it.remarksFor == "DEMERITS"
                            3 -> it.remarksFor == "OTHERS"
                            else -> true
                        }
                    }
                    val adapter = getAdapter()
                    val adapterRemarks = adapter.remarks
                    // The adapter's list is replaced in place, and the whole data set is reported
                    // as changed because rows are not tracked one by one.
                    adapterRemarks.clear()
                    adapterRemarks.addAll(filtered)
                    adapter.notifyDataSetChanged()
                }
            }
        })

        return binding!!.root
    }

    fun loadMyRemarks(type: String, empId : Int = 0) {

        // This rebuilds the options menu so the add item's visibility is checked again against the
        // current ids.
        requireActivity().invalidateOptionsMenu()
        binding!!.contentLayout.visibility = View.GONE
        // The list is cleared so remarks from an earlier load do not mix with the new result.
        remarksList.clear()

        // The view model call runs on the IO dispatcher.
        liveData(Dispatchers.IO) {
            emitSource(remarksViewModel.getMyRemarks(type, empId))
        }.observe(viewLifecycleOwner,RemarksLiveDataObserver(this, 1))
    }

    val remarksList = ArrayList<StdRemarksModel>()

    fun loadStudentRemarks(type: String, empId: Int = 0) {

        requireActivity().invalidateOptionsMenu()
        binding!!.contentLayout.visibility = View.GONE
        remarksList.clear()

        liveData(Dispatchers.IO) {
            emitSource(remarksViewModel.getStudentRemarks(type, empId))
        }.observe(viewLifecycleOwner, RemarksLiveDataObserver(this, 0))
    }

    private fun loadTeacherRemarks(listBinding: RemarksListBinding, remarksType: String) {

        // This is reset so the add item stays hidden until a student is chosen.
        studentId = 0
        // Teacher mode asks the view model for a different student list than admin mode does.
        val isFromTeacher = remarksType == "remarksFromTeacher"

        liveData {
            emitSource(remarksViewModel.getStudentList(isFromTeacher))
        }.observe(viewLifecycleOwner, PersonPickerObserver(this, listBinding, remarksType, 0))
    }

    fun getAdapter() : RemarksAdapter{
        return remarksAdapter
    }

    /**
     * This uses the same category-to-colour mapping as the private helper in RemarksAdapter.
     */
    fun getRemarkColor(binding: ItemStdRemarksBinding, remarkType: String) : Int {
        val cl= when (remarkType) {
            "MERITS" -> R.color.accentColor
            "DEMERITS" -> R.color.red
            "OTHERS" -> R.color.blue
            else -> R.color.unselected_nav_item_color
        }
        return ContextCompat.getColor(binding.remarkCard.context, cl)
    }

    /**
     * This flag blocks submitRemark from sending a second request while one is pending.
     */
    var isSubmitting = false



    override fun submitRemark(param: AddRemarksRequestParam, imageUri: Uri?) {
        showProgressDialog("Adding Remarks")

        // A repeated call returns here, before any id is written or any file is resolved.
        if (isSubmitting) return

        param.studentId = studentId
        val file = if (imageUri != null) {
            // The Uri is turned into a file-system path so the attachment can be sent as a File.
            File(FilePathUtils.getPath(requireContext(), imageUri))
        } else {
            null
        }

        isSubmitting = true

        // Only the student-remark and employee-remark modes below start a request.
        when (remarksType) {

            "remarksFromTeacher", "remarksFromAdmin" -> {

                liveData { emitSource(remarksViewModel.addStdRemarksFromTeacher(param, file)) }
                    .observe(viewLifecycleOwner, RemarksLiveDataObserver(this, 2))

            }

            "empRemarksFromAdmin" -> {

                // Employee remarks also carry the chosen employee id, while student remarks carry
                // only the student id set above.
                param.employeeId = employeeId

                liveData { emitSource(remarksViewModel.addEmpRemarksFromAdmin(param, file)) }
                    .observe(viewLifecycleOwner, RemarksLiveDataObserver(this, 3))
            }
        }
    }
}
