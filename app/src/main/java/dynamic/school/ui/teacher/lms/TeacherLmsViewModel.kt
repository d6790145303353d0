package dynamic.school.ui.teacher.lms

import androidx.lifecycle.liveData
import dynamic.school.data.model.teachermodel.lessonplan.LessonPlanByClassSubjectResponse.LessonItem
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper
import dynamic.school.ui.common.BaseViewModel
import kotlinx.coroutines.Dispatchers

/** The signed-in teacher's LMS lessons, and the saving of a lesson's videos. */
class TeacherLmsViewModel : BaseViewModel() {
    fun getLessons() = liveData(Dispatchers.IO) {
        try {
            emit(Resource.success(apiService.getTeacherLms()))
        } catch (e: Exception) {
            emit(ResourceErrorMapper.toErrorResource(e, Resource, null))
        }
    }

    fun saveVideos(lesson: LessonItem) = liveData(Dispatchers.IO) {
        try {
            emit(Resource.success(apiService.saveLmsVideos(lesson)))
        } catch (e: Exception) {
            emit(ResourceErrorMapper.toErrorResource(e, Resource, null))
        }
    }
}
