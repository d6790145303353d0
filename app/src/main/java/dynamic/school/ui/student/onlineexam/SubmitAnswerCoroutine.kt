/*
 * Sends one exam answer and its attached files to the server as a multipart request, and reports
 * the outcome through a LiveData scope. invoke builds a JSON part from the answer and one part per
 * attached file, then passes both to the view model's API service. It emits a success resource
 * holding the response, or an error resource mapped from any caught exception.
 */
package dynamic.school.ui.student.onlineexam

import androidx.lifecycle.LiveDataScope
import com.google.gson.Gson
import dynamic.school.data.model.AttachFileModel
import dynamic.school.data.model.commonmodel.onlineexam.AnswerModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody

class SubmitAnswerCoroutine	(val answer: AnswerModel,
                                 val files: ArrayList<AttachFileModel>,
                                 val viewModel: OnlineExamViewModel
) {
    suspend operator fun invoke(liveData: LiveDataScope<Resource<Any?>>) {
        // Gson serializes the whole AnswerModel on each call, and the part is sent as
        // application/json.
        fun answerBodyPart() = Gson().toJson(answer).toRequestBody("application/json".toMediaType())
        fun getMultipartFiles(): List<MultipartBody.Part> {
            val arrayOfMultiParts = arrayListOf<MultipartBody.Part>()
            for (model in files) {
                val file = model.file
                // Each file goes out with the wildcard media type, whatever its real content type.
                val requestFile = file.asRequestBody("*/*".toMediaTypeOrNull())
                // Every file part uses the same form field name, "file1". With no files the list
                // is empty and only the answer part is sent.
                arrayOfMultiParts.add(MultipartBody.Part.createFormData("file1", model.file.name, requestFile))
            }
            return arrayOfMultiParts
        }
        try {
            liveData.emit(
                Resource.success(viewModel.apiService.submitAnswer
                    (
                    answerBodyPart(),
                    getMultipartFiles()
                ))
            )
        } catch (e: Exception) {
            // Any exception is turned into an error resource rather than rethrown. This covers
            // failures while building parts as well as failures in the call itself.
            liveData.emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
        }
    }
}
