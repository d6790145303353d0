/*
 * Reads school events for a date range from the local database and emits them as a Resource to a
 * LiveData builder. eType chooses one event type or all types. Both dates are rebuilt without
 * dashes. Any exception becomes an error Resource instead of being thrown.
 */
package dynamic.school.ui.prelogin

import androidx.lifecycle.LiveDataScope
import dynamic.school.data.model.commonmodel.event.EventRequestParam
import dynamic.school.data.model.commonmodel.event.SchoolEventModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper

class SchoolEventFromDbCoroutine(
    private val eventParam: EventRequestParam,
    private val viewModel: PreLoginViewModel
) {
    suspend operator fun invoke(emitter: LiveDataScope<Resource<List<SchoolEventModel>>>) {
        try {
            var type = ""
            var isAll = false
            // Any eType besides 0, 1, 2 or 12 leaves type unset and isAll false.
            when (eventParam.eType) {
                0 -> {
                    //all
                    isAll = true
                }
                1 -> {
                    //holiday
                    type = "Holiday"

                }
                2 -> {
                    //event
                    type = "Event"
                }
                12 -> {
                    //past: every type; the caller's range ends before today
                    isAll = true
                }
            }
            // Dates must split on dashes into at least year, month and day. Fewer parts, or a
            // month or day that is not a number, throws and lands in the catch.
            val fromSplit = eventParam.fromDate.split("-")
            val toSplit = eventParam.toDate.split("-")
            // Example: fromDate 2024-3-5 becomes 2024, followed directly by decimalFormat's output
            // for 3 and then for 5, with no separator; the year stays as text.
            val from =
                "${fromSplit[0]}${viewModel.decimalFormat.format(fromSplit[1].toInt())}${
                    viewModel.decimalFormat.format(
                        fromSplit[2].toInt()
                    )
                }"
            val to =
                "${toSplit[0]}${viewModel.decimalFormat.format(toSplit[1].toInt())}${viewModel.decimalFormat.format(
                    toSplit[2].toInt()
                )}"
            // For eType 0 or 12, type is empty and isAll is true.
            val result = viewModel.dbDao.getFilteredEvent(type, from, to, isAll)
            emitter.emit(Resource.success(result))
        } catch (e: Exception) {
            emitter.emit(ResourceErrorMapper.toErrorResource(e, Resource, null))
        }
    }
}
