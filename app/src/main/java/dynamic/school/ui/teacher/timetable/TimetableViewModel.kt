package dynamic.school.ui.teacher.timetable

import androidx.lifecycle.LiveData
import dynamic.school.data.model.teachermodel.timetable.ClassScheduleModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.common.BaseViewModel
import dynamic.school.ui.common.resourceLiveData

class TimetableViewModel : BaseViewModel() {
    /** The week's class schedule from the server; a failed request gives an error Resource. */
    fun getClassSchedule(): LiveData<Resource<List<ClassScheduleModel>>> = resourceLiveData { apiService.getClassSchedule() }
}
