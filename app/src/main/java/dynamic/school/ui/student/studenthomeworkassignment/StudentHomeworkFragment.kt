package dynamic.school.ui.student.studenthomeworkassignment

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import dynamic.school.base.BaseFragment
import dynamic.school.databinding.HomeworkBinding
import dynamic.school.re.zisHetPip2.R

class StudentHomeworkFragment : BaseFragment() {
    /** The date the homework are shown for ("yyyy-MM-dd"), set by the date picker. */
    var selectedDate: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<HomeworkBinding>(inflater, R.layout.fragment_student_homework, container, false).root
}
