/*
 * Shows the school's gallery as a two-column grid. onCreateView attaches the adapter, gets a
 * fragment-scoped PreLoginViewModel, injects it and observes getGallery. Each emission that
 * carries data replaces the adapter's images, and errors are only logged. The adapter's onOpen
 * callback opens StfalconImageViewer over every path in adapter.images, starting at the tapped
 * image.
 */
package dynamic.school.ui.prelogin.gallery

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import com.stfalcon.imageviewer.StfalconImageViewer
import dynamic.school.MyApp
import dynamic.school.base.BaseFragment
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.databinding.FragmentRecyclerViewBinding
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.prelogin.PreLoginViewModel
import dynamic.school.utils.ImageViewerLoader
import timber.log.Timber

/**
 * The school's gallery: a grid of its images (cached, then refreshed from the server); a tap shows one full
 * screen, a tap on its name shows the whole gallery from it on.
 */
class GalleryFragment : BaseFragment() {

    /**
     * The lambda reads adapter while that property is being initialised. This is only safe because
     * the lambda runs on a later tap, after construction.
     */
    private val adapter: GalleryImageAdapter = GalleryImageAdapter { image, _, _, _, _ ->
        val paths = adapter.images.map { it.imagePath.orEmpty() }
        // Null paths become empty strings, so the path list lines up index by index with
        // adapter.images. indexOf matches with equals, so among equal entries the first one is the
        // start.
        StfalconImageViewer.Builder(requireContext(), paths, ImageViewerLoader(false))
            .withStartPosition(adapter.images.indexOf(image)).show()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding: FragmentRecyclerViewBinding =
            DataBindingUtil.inflate(inflater, R.layout.fragment_recycler_view, container, false)
        binding.recyclerView.layoutManager = GridLayoutManager(requireContext(), 2)
        binding.recyclerView.adapter = adapter

        val viewModel = ViewModelProvider(this)[PreLoginViewModel::class.java]
        MyApp.diComponent.injectPrelogin(viewModel)
        // getGallery builds a new flow on each call, so every new view starts its own fetch. An
        // emission without data, such as an error with nothing cached, leaves the grid unchanged.
        viewModel.getGallery().observe(viewLifecycleOwner) { resource ->
            resource.data?.let { adapter.setImages(it) }
            if (resource.status == Resource.Status.ERROR) Timber.e("err: ${resource.exception?.message}")
        }
        return binding.root
    }
}
