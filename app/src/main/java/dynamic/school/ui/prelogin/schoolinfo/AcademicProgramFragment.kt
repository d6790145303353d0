/*
 * Fills InfoListFragment's list from the academic program stream.
 */
package dynamic.school.ui.prelogin.schoolinfo

/** The school's academic programs. */
class AcademicProgramFragment : InfoListFragment() {
    override fun observe() {
        viewModel.getAcademicPrograms().observe(viewLifecycleOwner) { resource ->
            val rows = resource.data.orEmpty().map { InfoRow(it.title, it.content.ifBlank { it.description }, it.imagePath) }
            rowAdapter.submit(rows)
            showError(resource, rows.isEmpty())
        }
    }
}
