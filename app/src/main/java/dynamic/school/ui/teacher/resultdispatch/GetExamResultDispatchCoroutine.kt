/*
 * Fetches exam result dispatch records for one class, section and exam type from the view model's
 * API service, fills each record's display date from its dispatch date, and emits the list, or an
 * error, into the LiveData scope.
 */
package dynamic.school.ui.teacher.resultdispatch

import androidx.lifecycle.LiveDataScope
import dynamic.school.data.model.teachermodel.ClassSectionExamTypeParam
import dynamic.school.data.model.teachermodel.ExamResultDispatchResponse
import dynamic.school.data.remote.apiresponse.AppException
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.utils.DateFormatter

class GetExamResultDispatchCoroutine(
    private val viewModel: ResultDispatchViewModel,
    private val classId: Int,
    private val sectionId: Int,
    private val examTypeId: Int
) {
    suspend fun execute(dataState: LiveDataScope<Resource<List<ExamResultDispatchResponse>>>) {
        try {
            val result = viewModel.apiService.getExamResultDispatch(
                ClassSectionExamTypeParam(classId, sectionId, examTypeId)
            ).map {
                // Each record is mutated in place and returned, so the emitted list holds the
                // API's own objects with displayDate filled.
                it.displayDate = DateFormatter.format(it.dispatchDate)
                it
            }
            dataState.emit(Resource.success(result))
        } catch (e: AppException) {
            dataState.emit(Resource.error(null, e))
        }
    }
}
