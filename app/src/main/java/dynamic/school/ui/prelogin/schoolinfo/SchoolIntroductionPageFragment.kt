/*
 * Fills one section of the school introduction. The vision and founder pages map the introduction
 * model into InfoRows for the base fragment's row adapter. The staff page instead uses a
 * StaffHierarchyAdapter of expandable groups. On every emission, each path submits its data and
 * then passes the resource to showError, together with whether the shown list ended up empty.
 */
package dynamic.school.ui.prelogin.schoolinfo

import android.graphics.Color
import android.os.Bundle
import android.view.View
import com.stfalcon.imageviewer.StfalconImageViewer
import dynamic.school.data.model.commonmodel.general.SchoolIntroductionModel
import dynamic.school.utils.ImageViewerLoader

/** One part of the school introduction, chosen by the "page" argument: vision, founder messages, staff hierarchy. */
class SchoolIntroductionPageFragment : InfoListFragment() {
    /** A tap on an employee opens the employee's photo. */
    private val staffAdapter = StaffHierarchyAdapter { employee ->
        if (!employee.imagePath.isNullOrBlank()) {
            StfalconImageViewer.Builder(requireContext(), listOf(employee.imagePath), ImageViewerLoader(false))
                .withBackgroundColor(Color.BLACK)
                .show()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // This runs before super.onViewCreated, so on the staff page the recycler already holds
        // staffAdapter when the base setup continues.
        if (page == PAGE_STAFF) recyclerView.adapter = staffAdapter
        super.onViewCreated(view, savedInstanceState)
    }

    override fun observe() {
        viewModel.getSchoolIntroduction().observe(viewLifecycleOwner) { resource ->
            val data = resource.data
            // Emptiness is read from the adapter after submitting, so null data counts as empty:
            // it becomes an empty list and itemCount is 0.
            val isEmpty = when (page) {
                PAGE_STAFF -> {
                    staffAdapter.submit(data?.staffList.orEmpty())
                    staffAdapter.itemCount == 0
                }
                else -> {
                    rowAdapter.submit(data?.let { rowsOf(it) }.orEmpty())
                    rowAdapter.itemCount == 0
                }
            }
            showError(resource, isEmpty)
        }
    }

    /**
     * PAGE_STAFF never reaches this function, so the else branch here means the founder page.
     */
    private fun rowsOf(model: SchoolIntroductionModel): List<InfoRow> = when (page) {
        PAGE_VISION -> model.visionList.orEmpty().map { InfoRow(it.title, it.description, it.imagePath) }
        else -> model.founderMSGList.orEmpty().map {
            // The title joins name and designation: name A with designation B gives "A, B", and a
            // null designation leaves just the name.
            InfoRow(it.name + (it.designation?.let { d -> ", $d" } ?: ""), it.message, it.imagePath)
        }
    }

    companion object {
        const val PAGE_VISION = 0
        const val PAGE_FOUNDER = 1
        const val PAGE_STAFF = 2
    }
}
