package dynamic.school.ui.student.stdonlineclass.past

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import dynamic.school.base.BaseFragment
import dynamic.school.databinding.StdPastClassesBinding
import dynamic.school.re.zisHetPip2.R

class StdPastClassesFragment : BaseFragment() {
    /** The date the past online classes are shown for ("yyyy-MM-dd"), set by the date picker. */
    var selectedDate: String? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        DataBindingUtil.inflate<StdPastClassesBinding>(inflater, R.layout.fragment_std_past_classes, container, false).root
}
