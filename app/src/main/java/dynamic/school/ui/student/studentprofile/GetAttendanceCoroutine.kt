/*
 * Requests attendance for one StudentAttParam and emits a Resource into the LiveData scope it is
 * given: a success carrying the response, or an error built from the caught exception.
 */
package dynamic.school.ui.student.studentprofile

import androidx.lifecycle.LiveDataScope
import dynamic.school.data.model.studentmodel.StudentAttParam
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper

internal class GetAttendanceCoroutine(
    private val viewModel: StudentProfileViewModel,
    private val param: StudentAttParam
) {
    suspend operator fun invoke(liveDataScope: LiveDataScope<Resource<*>>) {
        try {
            val resp = viewModel.apiService.studentGetAttendance(param)
            liveDataScope.emit(
                Resource.success(
                    data = resp
                )
            )
        } catch (e: Exception) {
            // Failures are emitted rather than thrown, so the LiveData still receives a value.
            liveDataScope.emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
        }
    }

}
