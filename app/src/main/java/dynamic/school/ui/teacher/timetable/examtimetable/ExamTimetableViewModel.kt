package dynamic.school.ui.teacher.timetable.examtimetable

import androidx.lifecycle.LiveData
import dynamic.school.data.model.teachermodel.timetable.ClassScheduleModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.common.BaseViewModel
import dynamic.school.ui.common.resourceLiveData

class ExamTimetableViewModel : BaseViewModel() {
    /** The exams by day from the server; a failed request gives an error Resource. */
    fun getExamSchedule(): LiveData<Resource<List<ClassScheduleModel>>> = resourceLiveData { apiService.getExamSchedule() }
}
