/*
 * Posts a personal-info update through the view model's API service and emits the result into a
 * LiveData builder scope, wrapping a failure the same way as the sibling update classes.
 */
package dynamic.school.ui.student.studentprofile

import androidx.lifecycle.LiveDataScope
import dynamic.school.data.model.studentmodel.editstdprofile.StdUpdatePersonalInfo
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper

class UpdatePersonalInfoCoroutine(
    private val viewModel: StudentProfileViewModel,
    private val info: StdUpdatePersonalInfo
) {

    suspend operator fun invoke(scope: LiveDataScope<Resource<Any>>) {
        try {
            val response = viewModel.apiService.updatePersonalInfo(info)
            scope.emit(Resource.success(response))
        } catch (e: Exception) {
            // The mapper gets the caught exception, the Resource companion and a null third
            // argument, and its result goes to the same scope.
            ResourceErrorMapper.toErrorResource(e, Resource, null).let {
                scope.emit(it)
            }
        }
    }
}
