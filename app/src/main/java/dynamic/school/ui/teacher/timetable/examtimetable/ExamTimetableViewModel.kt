package dynamic.school.ui.teacher.timetable.examtimetable

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import dynamic.school.data.model.teachermodel.timetable.ClassScheduleModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper
import dynamic.school.ui.common.BaseViewModel
import kotlinx.coroutines.Dispatchers

class ExamTimetableViewModel : BaseViewModel() {
    /** The exams by day from the server; a failed request gives an error Resource. */
    fun getExamSchedule(): LiveData<Resource<List<ClassScheduleModel>>> = liveData(Dispatchers.IO) {
        try {
            emit(Resource.success(apiService.getExamSchedule()))
        } catch (e: Exception) {
            emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
        }
    }
}
