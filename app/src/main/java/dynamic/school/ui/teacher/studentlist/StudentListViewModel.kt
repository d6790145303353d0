/*
 * Each call returns a new LiveData that runs its request on the IO dispatcher. Most of them pass
 * the block's scope to a continuation object built with this view model.
 * addRemarksToMultipleStudents instead builds its multipart request inline and catches any
 * exception itself.
 */
package dynamic.school.ui.teacher.studentlist

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import com.google.gson.Gson
import dynamic.school.data.model.teachermodel.AddRemarksToMultipleStdParam
import dynamic.school.data.model.teachermodel.SendNoticeRequestParam
import dynamic.school.data.model.teachermodel.StudentListRequestModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper
import dynamic.school.ui.common.BaseViewModel
import kotlinx.coroutines.Dispatchers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import java.io.File

class StudentListViewModel : BaseViewModel() {

    /**
     * The nullable Resource<Any?> type matches StudentListObserver, which casts data by its kind.
     */
    fun getStudentListInfo(model: StudentListRequestModel): LiveData<Resource<Any?>?> =
        liveData(Dispatchers.IO) { GetStudentListContinuation(this@StudentListViewModel, model)(this) }

    fun sendNotic(param: SendNoticeRequestParam, file: File?): LiveData<Resource<Any?>> =
        liveData(Dispatchers.IO) { SendNoticeContinuation(param, file, this@StudentListViewModel)(this) }

    /** The remark as the JSON part "paraData", with the optional file as the part "file1". */
    fun addRemarksToMultipleStudents(param: AddRemarksToMultipleStdParam, file: File?): LiveData<Resource<Any?>> =
        liveData(Dispatchers.IO) {
            try {
                // The parameter object goes into a JSON body as Gson serializes it.
                val paraData = Gson().toJson(param).toRequestBody("application/json".toMediaTypeOrNull())
                val part = file?.let { MultipartBody.Part.createFormData("file1", it.name, it.asRequestBody("*/*".toMediaTypeOrNull())) }
                emit(Resource.success(apiService.addRemarksToMultipleStudents(paraData, part)))
            } catch (e: Exception) {
                // Any Exception, whether from building the parts or from the call, is caught and
                // emitted as an error Resource, so the observer still gets one value.
                emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
            }
        }

    fun getRemarksFor(): LiveData<Resource<Any?>> = liveData(Dispatchers.IO) { GetRemarksForContinuation(this@StudentListViewModel)(this) }

    fun getRemarksType(): LiveData<Resource<Any?>> = liveData(Dispatchers.IO) { GetRemarksTypeContinuation(this@StudentListViewModel)(this) }
}
