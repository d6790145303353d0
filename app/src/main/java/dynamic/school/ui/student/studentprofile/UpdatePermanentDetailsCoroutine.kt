/*
 * Submits a permanent-address update through the view model's API service and reports the result
 * to a LiveData builder scope as a success or an error Resource.
 */
package dynamic.school.ui.student.studentprofile

import androidx.lifecycle.LiveDataScope
import dynamic.school.data.model.studentmodel.editstdprofile.StdUpdatePermanentAddress
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper

class UpdatePermanentDetailsCoroutine(
    private val viewModel: StudentProfileViewModel,
    private val address: StdUpdatePermanentAddress
) {

    /**
     * Declared as the invoke operator, so an instance can be called like a function with the
     * scope, such as from inside a liveData builder block.
     */
    suspend operator fun invoke(scope: LiveDataScope<Resource<Any>>) {
        try {
            val response = viewModel.apiService.updatePermanentAddress(address)
            // The response is wrapped without a specific type, which matches the scope's
            // Resource<Any> element type.
            scope.emit(Resource.success(response))
        } catch (e: Exception) {
            ResourceErrorMapper.toErrorResource(e, Resource, null).let {
                scope.emit(it)
            }
        }
    }
}
