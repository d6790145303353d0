/*
 * Called as a suspend function, it builds the optional multipart part, sends it through the view
 * model's apiService and returns a Resource, success or error, instead of throwing.
 */
package dynamic.school.ui.teacher.teacherdetails

import dynamic.school.data.model.ApiCommonResponseModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper
import java.io.File
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody

/** Uploads [file] (part "file1") as the signed-in teacher's photo; the answer or the error as a Resource. */
class UploadProfileImage(private val file: File?, private val viewModel: TeacherDetailsViewModel) {

    suspend operator fun invoke(): Resource<ApiCommonResponseModel> = try {
        // With no file the part is null and the request goes without it.
        val part = file?.let { MultipartBody.Part.createFormData("file1", it.name, it.asRequestBody("*/*".toMediaTypeOrNull())) }
        Resource.success(viewModel.apiService.updateTeacherPhoto(part))
    } catch (e: Exception) {
        // Any Exception, from reading the file or from the call, becomes the error Resource.
        ResourceErrorMapper.toErrorResource(e, Resource, null)
    }
}
