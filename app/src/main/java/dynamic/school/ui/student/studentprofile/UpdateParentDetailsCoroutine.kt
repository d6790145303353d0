/*
 * Sends a parent-details update through the view model's API service and emits the outcome into a
 * LiveData builder scope, either as a success or as a mapped error.
 */
package dynamic.school.ui.student.studentprofile

import androidx.lifecycle.LiveDataScope
import dynamic.school.data.model.studentmodel.editstdprofile.StdUpdateParentDetails
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper

class UpdateParentDetailsCoroutine(
    private val viewModel: StudentProfileViewModel,
    private val details: StdUpdateParentDetails
) {

    suspend operator fun invoke(scope: LiveDataScope<Resource<Any>>) {
        try {
            val response = viewModel.apiService.updateParentsDetails(details)
            scope.emit(Resource.success(response))
        } catch (e: Exception) {
            // Any Exception from the call or the success emit is turned into an error Resource and
            // emitted, so observers get a value instead of the exception propagating.
            ResourceErrorMapper.toErrorResource(e, Resource, null).let {
                scope.emit(it)
            }
        }
    }
}
