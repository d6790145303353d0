/*
 * Fetches the remarks type list from the view model's API service and emits it into the LiveData
 * scope as a success resource.
 */
package dynamic.school.ui.teacher.studentlist

import androidx.lifecycle.LiveDataScope
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper

class GetRemarksTypeContinuation(private val viewModel: StudentListViewModel) {
   suspend operator fun invoke(scope: LiveDataScope<Resource<Any?>>) {

       try {
           val response = viewModel.apiService.getRemarksTypeList()
           scope.emit(Resource.success(response))
        } catch (exception: Exception) {
           // Any exception is caught and mapped to an error resource, so the observer receives an
           // error value.
           scope.emit(ResourceErrorMapper.toErrorResource(exception, Resource.Companion, null))
       }
    }
}
