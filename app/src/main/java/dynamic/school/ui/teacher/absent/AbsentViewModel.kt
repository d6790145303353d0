package dynamic.school.ui.teacher.absent

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import dynamic.school.data.model.teachermodel.StudentListResModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper
import dynamic.school.ui.common.BaseViewModel
import kotlinx.coroutines.Dispatchers

class AbsentViewModel : BaseViewModel() {
    /** The students absent on date ("yyyy-MM-dd"); a failed request gives an error Resource. */
    fun getAbsentees(date: String): LiveData<Resource<List<StudentListResModel>>> = liveData(Dispatchers.IO) {
        try {
            emit(Resource.success(apiService.getAbsentStudents(date)))
        } catch (e: Exception) {
            emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
        }
    }
}
