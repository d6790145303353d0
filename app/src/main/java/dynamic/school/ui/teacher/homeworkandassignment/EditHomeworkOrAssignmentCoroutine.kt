/*
 * Sends edited homework or assignment details as a JSON request body and emits the response, or an
 * error resource if any step throws. Both branches serialize the same EditHomeWorkParam the same
 * way, so only the endpoint differs between them.
 */
package dynamic.school.ui.teacher.homeworkandassignment

import androidx.lifecycle.LiveDataScope
import com.google.gson.Gson
import dynamic.school.data.enums.HomeWorkOrAssignment
import dynamic.school.data.model.teachermodel.homework.EditHomeWorkParam
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.RequestBody.Companion.toRequestBody

suspend fun editHomeworkOrAssignmentCoroutine(
    emit: LiveDataScope<Resource<Any?>>,
    hwOrAss: HomeWorkOrAssignment,
    requestBodyMap: EditHomeWorkParam,
    viewModel: HomeWorkViewModel
) {
    try {
        // Convert the object to its JSON representation using Gson

        if(hwOrAss == HomeWorkOrAssignment.HOMEWORK){
            // Only the HOMEWORK value reaches editHomework.
            val gson = Gson()
            val jsonString = gson.toJson(requestBodyMap)

            // Create RequestBody with JSON content
            val requestBody =
                jsonString.toRequestBody("application/json".toMediaTypeOrNull())

            val editResult = viewModel.apiService.editHomework(requestBody)

            emit.emit(Resource.success(editResult))
        }else{
            // Every enum value other than HOMEWORK takes this branch and is sent to
            // editAssignment.
            val gson = Gson()
            val jsonString = gson.toJson(requestBodyMap)

            // Create RequestBody with JSON content
            val requestBody =
                jsonString.toRequestBody("application/json".toMediaTypeOrNull())

            val editResult = viewModel.apiService.editAssignment(requestBody)

            emit.emit(Resource.success(editResult))
        }

    } catch (e: Exception) {
        // Errors from either endpoint are mapped the same way, so the observer cannot tell from
        // the error which edit failed.
        emit.emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
    }
}
