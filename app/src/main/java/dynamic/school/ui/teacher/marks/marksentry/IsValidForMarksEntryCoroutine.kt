/*
 * Checks whether marks can be entered for an exam type and emits the answer as a resource. The
 * MarkEntryType chooses between the marks-entry and re-marks-entry API checks. The CAS type makes
 * no request and gets a fixed response built locally. An exception from either call is emitted as
 * an error resource.
 */
package dynamic.school.ui.teacher.marks.marksentry

import androidx.lifecycle.LiveDataScope
import dynamic.school.data.model.ApiCommonResponseModel
import dynamic.school.data.model.ExamTypeIdModel
import dynamic.school.data.model.teachermodel.marksentry.MarkEntryType
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper

class IsValidForMarksEntryCoroutine(private val markEntryType: MarkEntryType, private val viewModel: MarkEntryViewModel, private val examTypeId: ExamTypeIdModel) {

    suspend fun run(liveDataScope: LiveDataScope<Resource<ApiCommonResponseModel>>) {

        try {
            // This when is used as an expression, so every MarkEntryType case must produce a
            // response.
            val response: ApiCommonResponseModel = when (markEntryType) {
                MarkEntryType.MarkEntry -> {
                    viewModel.apiService.isValidForMarksEntry(examTypeId)
                }
                MarkEntryType.ReMarkEntry -> {
                    viewModel.apiService.isValidForReMarksEntry(examTypeId)
                }
                is MarkEntryType.CasMarkEntry ->{

                    // CAS entry is always allowed here: it gets an empty message with the flag set
                    // to true.
                    ApiCommonResponseModel("", true)
                }
            }
            liveDataScope.emit(
                Resource.success(response)
            )
        } catch (e: Exception) {
            liveDataScope.emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
        }
    }
}
