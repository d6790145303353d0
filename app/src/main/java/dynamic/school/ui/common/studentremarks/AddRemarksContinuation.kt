/*
 * Sends one remark for a single student to the server and reports the outcome through a LiveData
 * scope. Invoke builds a JSON body from the request parameters and an optional multipart part from
 * the attachment, then calls addRemarksToSingleStudent on the view model's apiService. It emits
 * exactly one Resource: success holding the raw response, or an error that ResourceErrorMapper
 * builds from the caught exception.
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

internal class AddRemarksContinuation(
    private val requestParam: AddRemarksRequestParam,
    private val attachment: File?,
    private val viewModel: RemarksViewModel
) {
    suspend operator fun invoke(scope: LiveDataScope<Resource<Any?>>) {
        try {
            // Serialized to JSON with the application/json type, matching the employee-remarks
            // request.
            val body = Gson().toJson(requestParam).toRequestBody("application/json".toMediaType())
            // A null attachment leaves part null, so the call goes out with no file.
            val part = attachment?.let {
                val requestFile = it.asRequestBody("*/*".toMediaTypeOrNull())
                // The form field is named "file1" and carries the file's own name; any content
                // type is allowed.
                MultipartBody.Part.createFormData("file1", it.name, requestFile)
            }
            val apiResponse = viewModel.apiService.addRemarksToSingleStudent(body, part)
            scope.emit(Resource.success(apiResponse))
        } catch (exception: Exception) {
            // A failure while building the body or making the call is emitted here rather than
            // rethrown.
            scope.emit(ResourceErrorMapper.toErrorResource(exception, Resource.Companion, null))
        }
    }
}
