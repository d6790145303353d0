package dynamic.school.ui.teacher.absent

import androidx.lifecycle.LiveData
import dynamic.school.data.model.teachermodel.StudentListResModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.common.BaseViewModel
import dynamic.school.ui.common.resourceLiveData

class AbsentViewModel : BaseViewModel() {
    /** The students absent on date ("yyyy-MM-dd"); a failed request gives an error Resource. */
    fun getAbsentees(date: String): LiveData<Resource<List<StudentListResModel>>> = resourceLiveData { apiService.getAbsentStudents(date) }
}
