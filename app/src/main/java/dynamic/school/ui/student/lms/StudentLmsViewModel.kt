package dynamic.school.ui.student.lms

import androidx.lifecycle.liveData
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper
import dynamic.school.ui.common.BaseViewModel
import kotlinx.coroutines.Dispatchers

/** The signed-in student's LMS. */
class StudentLmsViewModel : BaseViewModel() {
    fun getLms() = liveData(Dispatchers.IO) {
        try {
            emit(Resource.success(apiService.getStudentLms()))
        } catch (e: Exception) {
            emit(ResourceErrorMapper.toErrorResource(e, Resource, null))
        }
    }
}
