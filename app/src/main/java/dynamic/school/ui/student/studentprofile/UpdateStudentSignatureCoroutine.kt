/*
 * Sends an optional signature image through the view model's apiService and emits exactly one
 * Resource to the LiveDataScope. That Resource is success with the raw response, or the
 * ResourceErrorMapper error for any caught exception.
 */
package dynamic.school.ui.student.studentprofile

import androidx.lifecycle.LiveDataScope
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

class UpdateStudentSignatureCoroutine(
    private val file: File?,
    private val viewModel: StudentProfileViewModel
) {

    suspend operator fun invoke(scope: LiveDataScope<Resource<Any>>) {
        try {
            // When file is null the signature request still goes out, just with a null part.
            val multipart = file?.let {
                val requestFile = it.asRequestBody("*/*".toMediaTypeOrNull())
                MultipartBody.Part.createFormData("file1", it.name, requestFile)
            }

            val response = viewModel.apiService.updateStudentSignature(multipart)
            scope.emit(Resource.success(response))
        } catch (e: Exception) {
            ResourceErrorMapper.toErrorResource(e, Resource, null).let {
                scope.emit(it)
            }
        }
    }
}
