package dynamic.school.ui.teacher.marks.classtest

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import dynamic.school.base.BaseFragment
import dynamic.school.databinding.FragmentTeacherClassTestBinding
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.common.eventcalendar.EmptyClickListener
import dynamic.school.ui.common.studentremarks.StudentRemarksClickListener
import dynamic.school.ui.teacher.attendance.attendancesummary.classwise.DispatchingClickListener
import dynamic.school.utils.DateFormatter
import kotlin.jvm.internal.Ref

class ClassTestFragment : BaseFragment() {


    /**
     * Public and lateinit so that DatePickerResultHandler can set tvDate; it must not be read
     * before onCreateView has inflated it.
     */
    lateinit var binding: FragmentTeacherClassTestBinding

    companion object {
        const val DEFAULT_INDEX = 0
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setHasOptionsMenu(true)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {

        binding = DataBindingUtil.inflate(
            inflater, R.layout.fragment_teacher_class_test, container,
            false
        )


        val toolbar: Toolbar? = activity?.findViewById(R.id.toolbar)


        val actionButtons = binding.actionButtons


        actionButtons.btnPrimary.setOnClickListener(
            StudentRemarksClickListener(
                this
            )
        )


        actionButtons.btnSecondary.setOnClickListener(
            EmptyClickListener.CLASS_TEST_CLICK
        )

        toolbar?.setTitle(getString(R.string.t_exam_classTest))


        //region set current date here
        //Default SET
        val selectedDate = Ref.ObjectRef<String>()
        // Held in a Ref.ObjectRef so the click listener and the date picker handler share one
        // mutable value; a picked date replaces this default in place.
        selectedDate.element = DateFormatter.getDate(0)

        // The stored date has no time part, so a midnight time is appended to form a date-time
        // string before converting it for display.
        val promotedDate = DateFormatter.toDisplayDate("${selectedDate.element}T0:0:0")
        binding.tvDate.text = "Date:$promotedDate"
        //endregion
        binding.viewDateSection.visibility = View.VISIBLE
        binding.viewContentSection.visibility = View.VISIBLE


        // The same holder is passed on, so later picks update the value this fragment started
        // with.
        binding.tvDate.setOnClickListener(
            DispatchingClickListener(
                this, selectedDate
            )
        )


        return binding.root
    }

}
