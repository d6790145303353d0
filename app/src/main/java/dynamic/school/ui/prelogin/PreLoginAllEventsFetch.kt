/*
 * Fetches all school events from the API, gives each one compact start and end date keys, replaces
 * the stored events with the fetched list, and emits the result into the given LiveData scope: a
 * success resource, or an error resource mapped from any exception.
 */
package dynamic.school.ui.prelogin

import androidx.lifecycle.LiveDataScope
import dynamic.school.data.model.commonmodel.event.SchoolEventModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper

class PreLoginAllEventsFetch(private val viewModel: PreLoginViewModel) {
        suspend operator fun invoke(liveDataScope: LiveDataScope<Resource<List<SchoolEventModel>>>) {
            try {
                val apiResponse = viewModel.apiService.getALLEvent()

                apiResponse.forEach { event ->
                    event.trimmedFromDate = if (event.fromDateAD == null) {
                        ""
                    } else {
                        // Keeps the part before T and drops the hyphens, so a yyyy-MM-ddTHH:mm:ss
                        // value becomes yyyyMMdd. A null date gives an empty string.
                        event.fromDateAD!!.substringBefore("T").replace("-", "")
                    }
                    event.trimmedToDate = if (event.toDateAD == null) {
                        ""
                    } else {
                        event.toDateAD!!.substringBefore("T").replace("-", "")
                    }
                }

                viewModel.dbDao.apply {
                    // Clearing before inserting leaves only the freshly fetched events stored.
                    deleteAllSchoolEvent()
                    insertUpdatedSchoolEvent(apiResponse)
                }

                liveDataScope.emit(Resource.success(apiResponse))

            } catch (e: Exception) {
                liveDataScope.emit(
                    ResourceErrorMapper.toErrorResource(
                        e = e,
                        errorInResourceForm = Resource.Companion,
                        data = null,
                    )
                )
            }
        }
}
