/*
 * A Flow of image paths taken from a SchoolInformation flow; the source runs only when collect is
 * called.
 */
package dynamic.school.ui.prelogin

import dynamic.school.data.model.commonmodel.SchoolInformation
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class SchoolImagePathFlow(
    private val source: Flow<SchoolInformation?>
) : Flow<String?> {

    override suspend fun collect(collector: FlowCollector<String?>) {
        // Each collect wraps the caller's collector and runs the source once for it.
        source.collect(SchoolImagePathCollector(collector))
    }
}
