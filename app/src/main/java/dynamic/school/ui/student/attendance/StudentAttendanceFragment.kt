package dynamic.school.ui.student.attendance

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import dynamic.school.base.BaseFragment
import dynamic.school.databinding.StudentAttendanceBinding
import dynamic.school.re.zisHetPip2.R

class StudentAttendanceFragment : BaseFragment() {
    /** Whether the attendance list shows; the list toggle flips it together with the list. */
    var isListVisible = true

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<StudentAttendanceBinding>(
            inflater, R.layout.fragment_student_attendance, container, false
        ).root
}
