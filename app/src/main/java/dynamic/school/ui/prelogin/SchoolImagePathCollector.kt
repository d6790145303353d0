/*
 * Passes each SchoolInformation it receives on to a downstream String collector as that item's
 * imagePath.
 */
package dynamic.school.ui.prelogin

import dynamic.school.data.model.commonmodel.SchoolInformation
import kotlinx.coroutines.flow.FlowCollector

class SchoolImagePathCollector(
    private val downstream: FlowCollector<String?>
) : FlowCollector<SchoolInformation?> {
    override suspend fun emit(value: SchoolInformation?) {
        // A null item emits null rather than being skipped.
        downstream.emit(value?.imagePath)
    }
}
