/*
 * Lists the past online classes held on one day. selectedDate lives on the fragment, falls back to
 * today when the view is built, and is replaced by PastClassesPickerListener, which then calls
 * load. Each load asks the view model for a fresh LiveData, and every result replaces the list's
 * adapter.
 */
package dynamic.school.ui.student.stdonlineclass.past

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import dynamic.school.MyApp
import dynamic.school.base.BaseFragment
import dynamic.school.databinding.StdPastClassesBinding
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.admin.studentlist.all.ClickActionListener
import dynamic.school.ui.student.stdonlineclass.StudentOnlineClassViewModel
import dynamic.school.ui.teacher.onlineclass.pastclass.PastOnlineClassFragment
import dynamic.school.utils.DateFormatter
import dynamic.school.utils.RecyclerViewUtils

/** The online classes of the signed-in student's class held on a day; the date opens the picker. */
class StdPastClassesFragment : BaseFragment() {
    /** The date the past online classes are shown for ("yyyy-MM-dd"), set by the date picker. */
    var selectedDate: String? = null
    lateinit var binding: StdPastClassesBinding
    private lateinit var viewModel: StudentOnlineClassViewModel

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        viewModel = ViewModelProvider(this)[StudentOnlineClassViewModel::class.java]
        MyApp.diComponent.injectStudentOnlineClass(viewModel)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_std_past_classes, container, false)
        RecyclerViewUtils.setup(binding.rvClasses, showDivider = true)
        // selectedDate is a fragment field, so a rebuilt view keeps the picked date; only an unset
        // date falls back to today.
        if (selectedDate == null) selectedDate = DateFormatter.getDate(0)
        binding.tvDate.text = DateFormatter.formatDate(selectedDate)
        binding.tvDate.setOnClickListener(ClickActionListener(this, binding))
        load()
        return binding.root
    }

    /** Shows the classes held on [selectedDate]. */
    fun load() {
        // selectedDate must be set before load runs; onCreateView and the picker both set it. An
        // error still replaces the adapter, with an empty list when there is no data, so the
        // previous day's classes leave the screen.
        viewModel.pastClasses(selectedDate!!).observe(viewLifecycleOwner) {
            it.exception?.let { e -> showToast(e.message ?: "Could not load the classes") }
            binding.rvClasses.adapter = PastOnlineClassFragment.Adapter(it.data?.dataColl.orEmpty()) { }
        }
    }
}
