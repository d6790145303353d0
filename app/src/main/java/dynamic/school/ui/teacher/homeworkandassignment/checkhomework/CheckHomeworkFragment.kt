/*
 * Lets the teacher check one student's homework or assignment at a time. load fetches every
 * student's work into homeworkList, and the ViewPager shows one page per entry. showStudent writes
 * the name, position and check status for the current page. Submit opens a dialog whose Save
 * button is handled by CheckSubmitClickListener. After an upload, reportTo calls load, which
 * closes that dialog and refreshes the list.
 */
package dynamic.school.ui.teacher.homeworkandassignment.checkhomework

import android.app.AlertDialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import androidx.core.widget.doAfterTextChanged
import androidx.lifecycle.ViewModelProvider
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import dynamic.school.MyApp
import dynamic.school.base.BaseFragment
import dynamic.school.data.model.teachermodel.homework.HomeworkDetailsModel
import dynamic.school.databinding.DialogCheckHomeworkBinding
import dynamic.school.databinding.MarksEntryBinding
import dynamic.school.ui.student.onlineexam.questionnaire.CheckSubmitClickListener
import dynamic.school.ui.teacher.attendance.attendancesummary.classwise.DispatchingClickListener
import dynamic.school.ui.teacher.homeworkandassignment.HomeWorkViewModel
import kotlin.jvm.internal.Ref

/**
 * The teacher's check of a homework or assignment ("homework_id", "type_hw_or_assignment_201"), one student after
 * another: a page per student shows what was handed in and its check; Submit opens the check, which reports back here.
 */
class CheckHomeworkFragment : BaseFragment() {
    lateinit var binding: MarksEntryBinding
    lateinit var viewModel: HomeWorkViewModel
    /**
     * Filled only by load. The pages, the header and openCheck all index it by the pager's current
     * position.
     */
    val homeworkList = ArrayList<HomeworkDetailsModel>()
    private val workId get() = requireArguments().getInt("homework_id")
    /**
     * Read from the arguments on every access; a missing type means homework.
     */
    private val listType get() = requireArguments().getString("type_hw_or_assignment_201", "HomeWork List")
    /**
     * Kept so that load can close the check dialog once an upload has reported back.
     */
    private var checkDialog: AlertDialog? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[HomeWorkViewModel::class.java]
        MyApp.diComponent.injectHomeworkAndAssignment(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = MarksEntryBinding.inflate(inflater, container, false)
        binding.viewPager.adapter = Pages()
        binding.viewPager.addOnPageChangeListener(object : ViewPager.SimpleOnPageChangeListener() {
            // Keeps the header in step with whichever page is shown, whether it was reached by
            // swiping or by the arrows.
            override fun onPageSelected(position: Int) = showStudent()
        })
        binding.ivNext.setOnClickListener(DispatchingClickListener(binding, this))
        // Going back from the first page asks for page -1. ViewPager keeps the index within its
        // pages, so nothing moves.
        binding.ivPre.setOnClickListener { binding.viewPager.currentItem = binding.viewPager.currentItem - 1 }
        binding.appButton.btnAction.setOnClickListener { openCheck() }
        load()
        return binding.root
    }

    /** Shows the students' work as the server has it, staying on the student shown. */
    fun load() {
        // Closes any open check first, because load is the follow-up step after an upload.
        checkDialog?.dismiss()
        // Without data, a toast is shown and the previous list stays. With data, the list is
        // replaced.
        viewModel.getHomeworkDetails(listType, workId).observe(viewLifecycleOwner) { resource ->
            if (resource.data == null) return@observe showToast(resource.exception?.message ?: "Could not load the work")
            homeworkList.clear()
            homeworkList.addAll(resource.data)
            // Because getItemPosition returns POSITION_NONE, this rebuilds every page instead of
            // keeping pages built from the old list.
            binding.viewPager.adapter?.notifyDataSetChanged()
            showStudent()
        }
    }

    private fun showStudent() {
        val work = homeworkList.getOrNull(binding.viewPager.currentItem) ?: return
        // The position is shown one-based: the third of ten pages reads (3 of 10).
        binding.tvStudentName.text = "${work.name} (${binding.viewPager.currentItem + 1} of ${homeworkList.size})"
        // A null check status reads as not checked, and a null score adds nothing.
        binding.tvAttachment.text = "${work.submitStatus}, check: ${work.checkStatus ?: "not checked"} ${work.score.orEmpty()}"
    }

    private fun openCheck() {
        val work = homeworkList.getOrNull(binding.viewPager.currentItem) ?: return
        val check = DialogCheckHomeworkBinding.inflate(layoutInflater)
        check.statusTv.setAdapter(ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1, listOf("Done", "Not done")))
        check.statusTv.setOnClickListener { check.statusTv.showDropDown() }
        // Holds the typed mark for CheckSubmitClickListener. Text that is empty or not a whole
        // number counts as 0, so 7 gives 7 and 7.5 gives 0.
        val marks = Ref.IntRef()
        check.markTv.doAfterTextChanged { marks.element = it.toString().toIntOrNull() ?: 0 }
        // The score field is shown only when marksScheme is 2.
        check.txtStudentHwScore.visibility = if (work.marksScheme == 2) View.VISIBLE else View.GONE
        // Save gets no listener when the dialog is built and gets one after show, once the button
        // exists. A listener set this way does not close the dialog, so it stays open until load
        // dismisses it.
        checkDialog = AlertDialog.Builder(requireContext()).setTitle(work.name).setView(check.root).setPositiveButton("Save", null).show()
        checkDialog!!.getButton(AlertDialog.BUTTON_POSITIVE)
            .setOnClickListener(CheckSubmitClickListener(check, work, marks, this, listType, workId))
    }

    /** A page per student: what was handed in. */
    inner class Pages : PagerAdapter() {
        override fun getCount() = homeworkList.size

        /**
         * Each page's key object is its own TextView, the one instantiateItem returns.
         */
        override fun isViewFromObject(view: View, item: Any) = view == item

        override fun getItemPosition(item: Any) = POSITION_NONE

        override fun instantiateItem(container: ViewGroup, position: Int): Any {
            val work = homeworkList[position]
            val page = TextView(container.context)
            page.setPadding(24, 24, 24, 24)
            // Joins the answer and the attachments on separate lines, treating empty attachments
            // as absent. If neither is present, the page reads Nothing handed in.
            page.text = listOfNotNull(work.answer, work.attachments?.ifEmpty { null }).joinToString("\n").ifEmpty { "Nothing handed in" }
            container.addView(page)
            return page
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) = container.removeView(item as View)
    }
}
