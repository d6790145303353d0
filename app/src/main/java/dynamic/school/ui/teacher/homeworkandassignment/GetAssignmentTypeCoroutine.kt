/*
 * Fetches the assignment types from the API service and emits them as a success resource. If the
 * call throws, it emits an error resource mapped by ResourceErrorMapper instead.
 */
package dynamic.school.ui.teacher.homeworkandassignment

import androidx.lifecycle.LiveDataScope
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper

suspend fun getAssignmentTypeCoroutine(
    emit: LiveDataScope<Resource<Any?>>,
    viewModel: HomeWorkViewModel
){
    try {
        val assignmentTypeResponse = viewModel.apiService.getAssignmentType()
        emit.emit(Resource.success(assignmentTypeResponse))
    } catch (e: Exception) {
        emit.emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
    }
}
