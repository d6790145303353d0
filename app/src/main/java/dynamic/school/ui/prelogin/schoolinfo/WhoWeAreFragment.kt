/*
 * Builds the rows of one who-we-are section from a single GetWhoWeAreModel and hands them to the
 * shared row adapter; showError is told the section is empty when no rows result.
 */
package dynamic.school.ui.prelogin.schoolinfo

import dynamic.school.data.model.commonmodel.general.GetWhoWeAreModel
import dynamic.school.re.zisHetPip2.R

/** One part of the who-we-are data, chosen by the "page" argument: about us, contact, rules, admission procedure. */
class WhoWeAreFragment : InfoListFragment() {
    override fun observe() {
        viewModel.getWhoWeAre().observe(viewLifecycleOwner) { resource ->
            val rows = resource.data?.let { rowsOf(it) }.orEmpty()
            rowAdapter.submit(rows)
            showError(resource, rows.isEmpty())
        }
    }

    private fun rowsOf(model: GetWhoWeAreModel): List<InfoRow> = when (page) {
        // About gives at most one untitled row, and none when aboutDet is null.
        PAGE_ABOUT -> listOfNotNull(model.aboutDet?.let { InfoRow(null, it.content, it.imagePath) })
        // Contact gives up to five labelled rows and drops those with null or blank text; for
        // example, a model with only a phone and an email set gives two rows.
        PAGE_CONTACT -> model.contactDet?.let {
            listOf(
                InfoRow(getString(R.string.contact_address), it.address, null),
                InfoRow(getString(R.string.contact_phone), it.contactNo, null),
                InfoRow(getString(R.string.contact_email), it.emailId, null),
                InfoRow(getString(R.string.contact_opening_hours), it.openingHours, null),
                InfoRow(getString(R.string.contact_map), it.mapUrl, null)
            ).filter { row -> !row.text.isNullOrBlank() }
        }.orEmpty()
        // Rules map one row per entry; any page value not matched above, PAGE_ADMISSION included,
        // falls to the admission list.
        PAGE_RULES -> model.rulesRegulationList.orEmpty().map { InfoRow(it.title, it.description, it.imagePath) }
        else -> model.admissionProcedureList.orEmpty().map { InfoRow(it.title, it.description, it.imagePath) }
    }

    companion object {
        const val PAGE_ABOUT = 0
        const val PAGE_CONTACT = 1
        const val PAGE_RULES = 2
        const val PAGE_ADMISSION = 3
    }
}
