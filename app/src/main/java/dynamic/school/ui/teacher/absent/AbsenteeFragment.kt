/*
 * Lists the students absent on a date. The first load goes through AbsenteePickerListener, so the
 * first view and every later pick set selectedDate, show it and call loadAbsentees in the same
 * way.
 */
package dynamic.school.ui.teacher.absent

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import dynamic.school.MyApp
import dynamic.school.base.BaseFragment
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.databinding.AbsenteeBinding
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.admin.studentlist.all.ClickActionListener
import dynamic.school.utils.DateFormatter
import dynamic.school.utils.ListUtils

/** The students absent on a day (today until another is picked by tapping the date), from the attendance kept. */
class AbsenteeFragment : BaseFragment() {
    /** The date the absentees are shown for ("yyyy-MM-dd"), set by the date picker. */
    var selectedDate: String? = null
    lateinit var binding: AbsenteeBinding
    lateinit var viewModel: AbsentViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[AbsentViewModel::class.java]
        MyApp.diComponent.injectAbsent(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_absentee, container, false)
        binding.tvDate.setOnClickListener(ClickActionListener(this, binding))
        // A date picked earlier is kept by the fragment and used again when the view is rebuilt;
        // today is used only when no date was picked.
        AbsenteePickerListener(binding, this).onDatePicked(selectedDate ?: DateFormatter.getDate(0))
        return binding.root
    }

    fun loadAbsentees() {
        // selectedDate must be set first, and the listener sets it before calling. On an error a
        // toast appears and the list is emptied, because missing data becomes an empty list. Each
        // row reads like "12. name (class section)".
        viewModel.getAbsentees(selectedDate!!).observe(viewLifecycleOwner) { resource ->
            if (resource.status == Resource.Status.ERROR) showToast(resource.exception?.message ?: "Could not load the absentees")
            ListUtils.setItems(binding.rvAbsentees, resource.data.orEmpty().map { "${it.rollNo}. ${it.name} (${it.className} ${it.sectionName})" }) {}
        }
    }
}
