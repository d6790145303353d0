package dynamic.school.ui.teacher.absent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import dynamic.school.base.BaseFragment
import dynamic.school.databinding.AbsenteeBinding
import dynamic.school.re.zisHetPip2.R

class AbsenteeFragment : BaseFragment() {
    /** The date the absentees are shown for ("yyyy-MM-dd"), set by the date picker. */
    var selectedDate: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<AbsenteeBinding>(inflater, R.layout.fragment_absentee, container, false).root
}
