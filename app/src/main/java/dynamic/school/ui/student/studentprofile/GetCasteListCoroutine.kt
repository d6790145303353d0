/*
 * Loads the caste list and emits it into the given LiveData scope as a success Resource, or emits
 * an error Resource if the request throws.
 */
package dynamic.school.ui.student.studentprofile

import androidx.lifecycle.LiveDataScope
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper

class GetCasteListCoroutine(private val viewModel: StudentProfileViewModel) {
    suspend operator fun invoke(liveDataScope: LiveDataScope<Resource<*>>) {
        try {
            val casteList=viewModel.apiService.getCasteList()
            liveDataScope.emit(
                Resource.success(
                    data=casteList
                )
            )
        } catch (e: Exception) {
            // StudentProfileViewModel.getCasteList logs this error and passes no list on.
            liveDataScope.emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
        }
    }
}
