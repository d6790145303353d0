/*
 * Fetches remarks and emits them, untyped, once into a LiveData scope as a success or error
 * Resource. The remarksType string picks which endpoint is used.
 */
package dynamic.school.ui.common.studentremarks

import androidx.lifecycle.LiveDataScope
import dynamic.school.data.model.StudentIdModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper

class StudentRemarksFetcher(
    private val remarksType: String,
    private val viewModel: RemarksViewModel,
    private val studentId: Int
) :
    suspend (LiveDataScope<Resource<*>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Resource<*>>) {
        try {

            // Only the exact value "remarksFromStdLogin" selects the logged-in student's own
            // remarks, and studentId is ignored there; any other value queries by studentId.
            val response =
                if (remarksType == "remarksFromStdLogin") {
                    viewModel.apiService.getMyRemarksStdLogin()
                } else {
                    viewModel.apiService.getStudentRemarks(
                        StudentIdModel(studentId)
                    )
                }

            scope.emit(Resource.success(response))
        } catch (e: Exception) {
            // Any exception from either call yields an error Resource with null data.
            scope.emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
        }
    }

}
