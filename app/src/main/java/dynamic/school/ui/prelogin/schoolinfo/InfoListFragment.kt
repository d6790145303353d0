package dynamic.school.ui.prelogin.schoolinfo

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import dynamic.school.MyApp
import dynamic.school.base.BaseActivity
import dynamic.school.base.BaseFragment
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.prelogin.PreLoginViewModel

/**
 * A school-information page: a list filled from one PreLoginViewModel stream (cached rows first,
 * then the server's). The page number comes from the nav argument "page".
 */
abstract class InfoListFragment : BaseFragment() {
    lateinit var viewModel: PreLoginViewModel
    lateinit var recyclerView: RecyclerView
    val rowAdapter = InfoRowAdapter()

    val page: Int get() = arguments?.getInt(ARG_PAGE) ?: 0

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        recyclerView = RecyclerView(inflater.context).apply {
            layoutManager = LinearLayoutManager(inflater.context)
            adapter = rowAdapter
        }
        return recyclerView
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel = ViewModelProvider(this)[PreLoginViewModel::class.java]
        MyApp.diComponent.injectPrelogin(viewModel)
        observe()
    }

    /** Starts observing this page's stream. */
    abstract fun observe()

    /** A failure with nothing cached to show is reported; otherwise the cached rows stay. */
    fun showError(resource: Resource<*>, isEmpty: Boolean) {
        if (resource.status == Resource.Status.ERROR && isEmpty) {
            (activity as? BaseActivity)?.showError(resource.exception?.message ?: "")
        }
    }

    companion object {
        const val ARG_PAGE = "page"
    }
}
