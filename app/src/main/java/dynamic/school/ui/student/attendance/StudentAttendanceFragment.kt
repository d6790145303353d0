/*
 * Shows the student's attendance for the current Nepali month. onCreate prepares the injected
 * StudentProfileViewModel. onCreateView then converts today's date, titles the view with
 * year/month and asks for that month's attendance. Each response replaces the list's adapter with
 * one line per day.
 */
package dynamic.school.ui.student.attendance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import com.puskal.merocalendar.toNepaliDate
import dynamic.school.MyApp
import dynamic.school.base.BaseFragment
import dynamic.school.data.model.studentmodel.StudentAttParam
import dynamic.school.databinding.StudentAttendanceBinding
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.admin.studentlist.all.ClickActionListener
import dynamic.school.ui.student.studentprofile.StudentProfileViewModel
import java.util.Calendar

/** The signed-in student's attendance of the current (Nepali) month, a day a row; the month's title shows or hides the list. */
class StudentAttendanceFragment : BaseFragment() {
    /** Whether the attendance list shows; the list toggle flips it together with the list. */
    var isListVisible = true
    /**
     * Set in onCreate, which runs before onCreateView reads it.
     */
    private lateinit var viewModel: StudentProfileViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[StudentProfileViewModel::class.java]
        MyApp.diComponent.injectStudentProfile(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DataBindingUtil.inflate<StudentAttendanceBinding>(
            inflater, R.layout.fragment_student_attendance, container, false
        )
        // The !! makes a null conversion throw, and the screen fails to open.
        val month = Calendar.getInstance().toNepaliDate()!!
        binding.tvMonth.text = "Attendance of ${month.year}/${month.month}"
        // The listener is handed the fragment itself along with the binding.
        binding.tvMonth.setOnClickListener(ClickActionListener(binding, this))
        // The request carries the Nepali year and month, and each answer turns into lines such as
        // "Day 5: " followed by the attendance type.
        viewModel.getStudentAttendance(StudentAttParam(month.year, month.month)).observe(viewLifecycleOwner) { response ->
            binding.listActivity.adapter = ArrayAdapter(requireContext(), android.R.layout.simple_list_item_1,
                response.dataColl.map { "Day ${it.day}: ${it.attendanceType}" })
        }
        return binding.root
    }
}
