package dynamic.school.ui.student.studentprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import dynamic.school.data.model.studentmodel.StudentProfileResModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper
import dynamic.school.ui.common.BaseViewModel
import kotlinx.coroutines.Dispatchers

class StudentProfileViewModel : BaseViewModel() {

    /**
     * The liveData block runs the request on Dispatchers.IO once observed; any Exception becomes
     * an error Resource instead of propagating.
     */
    fun getStudentProfile(): LiveData<Resource<StudentProfileResModel>> =liveData(Dispatchers.IO) {
        try {
            val result = apiService.getStudentProfile()
            emit(
                Resource.success(result)
            )
        } catch (e: Exception) {
            emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
        }
    }
}
