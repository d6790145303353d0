package dynamic.school.ui.teacher.lms

import dynamic.school.data.model.teachermodel.lessonplan.LessonPlanByClassSubjectResponse.LessonItem
import dynamic.school.ui.common.BaseViewModel
import dynamic.school.ui.common.resourceLiveData

/** The signed-in teacher's LMS lessons, and the saving of a lesson's videos. */
class TeacherLmsViewModel : BaseViewModel() {
    fun getLessons() = resourceLiveData { apiService.getTeacherLms() }

    fun saveVideos(lesson: LessonItem) = resourceLiveData { apiService.saveLmsVideos(lesson) }
}
