/*
 * Turns each service or facility into a title, description and image row; null data shows nothing
 * and counts as empty for showError.
 */
package dynamic.school.ui.prelogin.schoolinfo

/** The school's services and facilities. */
class ServiceAndFacilitiesFragment : InfoListFragment() {
    override fun observe() {
        viewModel.getServicesAndFacilities().observe(viewLifecycleOwner) { resource ->
            val rows = resource.data.orEmpty().map { InfoRow(it.title, it.description, it.imagePath) }
            rowAdapter.submit(rows)
            showError(resource, rows.isEmpty())
        }
    }
}
