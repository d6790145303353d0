/*
 * Fetches the lesson plan for one class-subject pair through the view model's API service and
 * emits the result into a LiveData builder scope as a success or error resource.
 */
package dynamic.school.ui.teacher.dashboard

import androidx.lifecycle.LiveDataScope
import dynamic.school.data.model.teachermodel.ClassSubjectIdModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper
import dynamic.school.ui.teacher.home.TeacherHomeViewModel

class LessonPlanByClassSubjectCoroutine(
    private val viewModel: TeacherHomeViewModel,
    private val classSubjectId: ClassSubjectIdModel,
) {
    suspend fun load(scope: LiveDataScope<Resource<Any>>) {
        try {
            val lessonPlan = viewModel.apiService.getLessonPlanByClassSubject(classSubjectId)
            scope.emit(Resource.success(lessonPlan))
        } catch (e: Exception) {
            // Any exception from the call is passed to ResourceErrorMapper and the result is
            // emitted, so observers get the failure as a value instead of it escaping load.
            scope.emit(ResourceErrorMapper.toErrorResource(e, Resource, null))
        }
    }
}
