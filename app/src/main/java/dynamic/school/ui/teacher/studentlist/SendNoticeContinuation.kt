/*
 * Sends a notice to students as a multipart request. The notice parameters are turned into one
 * JSON body with Gson. An optional file is attached as the part named file1. The API result or a
 * mapped error is emitted into the LiveData scope.
 */
package dynamic.school.ui.teacher.studentlist

import androidx.lifecycle.LiveDataScope
import com.google.gson.Gson
import dynamic.school.data.model.teachermodel.SendNoticeRequestParam
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper
import java.io.File
import okhttp3.MediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class SendNoticeContinuation (private val sendParam: SendNoticeRequestParam, private val noticeFile: File?, private val viewModel: StudentListViewModel) {

    suspend operator fun invoke(scope: LiveDataScope<Resource<Any?>>) {

        try {
            // The whole parameter object becomes a single JSON part rather than separate form
            // fields.
            val reqParam: RequestBody = Gson().toJson(sendParam).toRequestBody("application/json".toMediaTypeOrNull())

            val file1Body: MultipartBody.Part?
            if (noticeFile != null) {
                var contentType: MediaType? = null
                try {
                    contentType = "*/*".toMediaTypeOrNull()
                } catch (e: IllegalArgumentException) {
                }
                val file1RequestBody: RequestBody = noticeFile.asRequestBody(contentType)
                // The part uses the form field file1, with the file's own name as its filename.
                file1Body = MultipartBody.Part.createFormData("file1", noticeFile.name, file1RequestBody)
            } else {
                // Without a file, null is passed for the part, so the request carries only the
                // JSON parameters.
                file1Body = null
            }
            val response = viewModel.apiService.sendNoticeToStudent(reqParam, file1Body)
            scope.emit(Resource.success(response))
        } catch (exception: Exception) {
            scope.emit(ResourceErrorMapper.toErrorResource(exception, Resource.Companion, null))
        }
    }
}
