/*
 * Sends a remark from the administrator as a JSON body with an optional file part, then emits the
 * result into a LiveData scope. The invoke method serializes the request, calls the view model's
 * API service, and emits either success or a mapped error.
 */
package dynamic.school.ui.common.studentremarks

import androidx.lifecycle.LiveDataScope
import com.google.gson.Gson
import dynamic.school.data.model.teachermodel.AddRemarksRequestParam
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper
import java.io.File
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

internal class AddEmployeeRemarksContinuation(
    private val requestParam: AddRemarksRequestParam,
    private val attachment: File?,
    private val viewModel: RemarksViewModel
) {
    suspend operator fun invoke(scope: LiveDataScope<Resource<Any?>>) {
        try {
            val body = Gson().toJson(requestParam).toRequestBody("application/json".toMediaType())
            // When attachment is null, part stays null and only the JSON body is sent.
            val part = attachment?.let {
                val requestFile = it.asRequestBody("*/*".toMediaTypeOrNull())
                MultipartBody.Part.createFormData("file1", it.name, requestFile)
            }
            val apiResponse = viewModel.apiService.adminAddTeacherRemarks(body, part)
            scope.emit(Resource.success(apiResponse))
        } catch (exception: Exception) {
            scope.emit(ResourceErrorMapper.toErrorResource(exception, Resource.Companion, null))
        }
    }
}
