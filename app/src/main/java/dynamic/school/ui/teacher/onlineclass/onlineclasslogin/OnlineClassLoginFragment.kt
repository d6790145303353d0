/*
 * Creates its own OnlineClassViewModel in onCreate and gives it apiService before any view or the
 * add form asks for data. The view shows a progress dialog and observes getOnlineClasses with a
 * ResourceObserver built from this fragment. onlineClassList is public, so the add form's callback
 * can append to it. updateList then maps the whole list into InfoRow rows for the adapter. The add
 * form reuses this fragment's viewModel, because showOver opens it as a child fragment.
 */
package dynamic.school.ui.teacher.onlineclass.onlineclasslogin

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.fragment.findNavController
import dynamic.school.MyApp
import dynamic.school.base.BaseFragment
import dynamic.school.data.model.commonmodel.onlineclass.RunningClassModel
import dynamic.school.databinding.FragmentOnlineClassLoginBinding
import dynamic.school.di.AppComponentImpl
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.prelogin.schoolinfo.InfoRow
import dynamic.school.ui.prelogin.schoolinfo.InfoRowAdapter
import dynamic.school.ui.teacher.leaverequest.ResourceObserver
import dynamic.school.ui.teacher.onlineclass.OnlineClassViewModel
import dynamic.school.ui.teacher.onlineclass.addClass.AddOnlineClassFragment
import dynamic.school.utils.RecyclerViewUtils

/** The signed-in teacher's online classes (ResourceObserver kind 3), each with its subject and link. */
class OnlineClassLoginFragment : BaseFragment() {
    lateinit var binding: FragmentOnlineClassLoginBinding
    lateinit var viewModel: OnlineClassViewModel
    @JvmField
    val onlineClassList = ArrayList<RunningClassModel>()
    private val adapter = InfoRowAdapter()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This must happen in onCreate, before onCreateView observes and before the child form
        // looks up the same instance.
        viewModel = ViewModelProvider(this)[OnlineClassViewModel::class.java]
        viewModel.apiService = (MyApp.diComponent as AppComponentImpl).apiServiceProvider.get()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = FragmentOnlineClassLoginBinding.inflate(inflater, container, false)
        RecyclerViewUtils.setup(binding.rvOnlineClasses, showDivider = true)
        binding.rvOnlineClasses.adapter = adapter
        binding.btnAddClass.setOnClickListener { AddOnlineClassFragment.showOver(this) }
        binding.btnPastClasses.setOnClickListener { findNavController().navigate(R.id.pastOnlineClassFragment) }
        // The dialog is shown before the request starts.
        showProgressDialog()
        viewModel.getOnlineClasses().observe(viewLifecycleOwner, ResourceObserver(this))
        return binding.root
    }

    fun updateList() {
        // Every call resubmits the full list. Each class becomes a row with its subject as the
        // title, its link as the second text and null as the third value.
        adapter.submit(onlineClassList.map { InfoRow(it.subjectName, it.link, null) })
    }
}
