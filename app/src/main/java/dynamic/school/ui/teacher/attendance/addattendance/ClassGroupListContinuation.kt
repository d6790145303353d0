/*
 * Emits the class group list from the API as a success resource and turns any exception into an
 * error resource; there is no offline path.
 */
package dynamic.school.ui.teacher.attendance.addattendance

import androidx.lifecycle.LiveDataScope
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper

suspend fun LiveDataScope<Resource<Any>>.ClassGroupListContinuation(viewModel: AttendanceViewModel) {
    try {
        val response = viewModel.apiService.getClassGroupList()
        emit(Resource.success(response))
    } catch (exception: Exception) {
        emit(ResourceErrorMapper.toErrorResource(exception, Resource.Companion, null))
    }
}
