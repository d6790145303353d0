/*
 * Deletes a homework or an assignment by id, choosing the endpoint from the label of the list the
 * item was opened from. It emits the server response as success or a mapped error resource.
 */
package dynamic.school.ui.teacher.homeworkandassignment

import androidx.lifecycle.LiveDataScope
import dynamic.school.data.model.teachermodel.homework.AssignmentIdParam
import dynamic.school.data.model.teachermodel.homework.HomeworkIdParam
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper

suspend fun deleteHomeworkOrAssignmentCoroutine(
    emit: LiveDataScope<Resource<Any?>>,
    whichListCame: String,
    viewModel: HomeWorkViewModel,
    hwID: Int,
) {
    try {
        // The labels are matched exactly and case-sensitively; any other label makes no request
        // and emits nothing.
        if(whichListCame == "HomeWork List"){
            val deleteResult = viewModel.apiService.deleteHomework(HomeworkIdParam(hwID))
            emit.emit(Resource.success(deleteResult))
        }else if(whichListCame == "Assignment List"){
            val deleteResult =
                viewModel.apiService.deleteAssignment(AssignmentIdParam(hwID))

            emit.emit(Resource.success(deleteResult))
        }

    } catch (e: Exception) {
        emit.emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
    }
}
