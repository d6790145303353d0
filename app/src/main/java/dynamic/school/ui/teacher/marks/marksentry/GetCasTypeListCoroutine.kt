/*
 * Fetches the list from getCasTypeList for the given request and emits it as a success resource;
 * any exception becomes an error resource instead.
 */
package dynamic.school.ui.teacher.marks.marksentry

import androidx.lifecycle.LiveDataScope
import dynamic.school.data.model.teachermodel.marksentry.GetCasTypeListParam
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper

class GetCasTypeListCoroutine(private val viewModel: MarkEntryViewModel, private val request: GetCasTypeListParam) {
    /**
     * No connectivity check is made here, so being offline shows up only through the catch.
     */
    suspend operator fun invoke(liveData: LiveDataScope<Resource<Any>>) {
        try {
            val response = viewModel.apiService.getCasTypeList(request)
            liveData.emit(Resource.success(response))
        } catch (ex: Exception) {
            liveData.emit(ResourceErrorMapper.toErrorResource(ex, Resource, null))
        }
    }
}
