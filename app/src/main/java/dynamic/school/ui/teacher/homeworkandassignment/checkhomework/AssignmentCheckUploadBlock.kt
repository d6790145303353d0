package dynamic.school.ui.teacher.homeworkandassignment.checkhomework

import dynamic.school.MyApp
import dynamic.school.data.model.teachermodel.homework.AssignmentCheckParam
import dynamic.school.di.AppComponentImpl

/** Sends an assignment check; the fragment's progress dialog closes and the server's message is shown. */
class AssignmentCheckUploadBlock(private val fragment: CheckHomeworkFragment, private val param: AssignmentCheckParam) {
    suspend operator fun invoke() = reportTo(fragment) {
        (MyApp.diComponent as AppComponentImpl).apiServiceProvider.get().checkAssignment(param)
    }
}
