/*
 * Serializes the list of homework check parameters to JSON, posts it through the view model's API
 * service and emits the response into the LiveData scope as a success resource. Any exception from
 * serializing or calling is turned into an error resource by ResourceErrorMapper instead of
 * propagating to the caller.
 */
package dynamic.school.ui.teacher.homeworkandassignment

import androidx.lifecycle.LiveDataScope
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dynamic.school.data.model.teachermodel.homework.HomeworkCheckParam
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun checkHomeworkClassWiseCoroutine(
    emit: LiveDataScope<Resource<Any?>>,
    checkParams: List<HomeworkCheckParam?>?,
    viewModel: HomeWorkViewModel
) {
    try {
        // Convert the object to its JSON representation using Gson
        val gson = Gson()

        // The TypeToken keeps the generic element type, so Gson serializes each entry as a
        // HomeworkCheckParam list item.
        val listType = object : TypeToken<List<HomeworkCheckParam>>() {}.type
        val checkParamListJson = gson.toJson(checkParams, listType)
        // Create RequestBody with JSON content
        val requestBody =
            checkParamListJson.toRequestBody("application/json".toMediaTypeOrNull())

        // A network or server failure thrown by this suspend call skips the success emit and goes
        // to the catch block.
        val checkHwClassWiseResult = viewModel.apiService.checkHomeworkClassWise(requestBody)
        emit.emit(Resource.success(checkHwClassWiseResult))
    } catch (e: Exception) {
        emit.emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
    }
}
