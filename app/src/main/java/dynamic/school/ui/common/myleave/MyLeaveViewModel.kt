/*
 * Loads the leave types and sends leave requests. Each goes through a LiveData that runs the call
 * on the IO dispatcher once observed. It emits one success Resource, or an error Resource from
 * ResourceErrorMapper if the call throws.
 */
package dynamic.school.ui.common.myleave

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import dynamic.school.data.model.ApiCommonResponseModel
import dynamic.school.data.model.LeaveRequestParam
import dynamic.school.data.model.LeaveType
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper
import dynamic.school.ui.common.BaseViewModel
import kotlinx.coroutines.Dispatchers

class MyLeaveViewModel : BaseViewModel() {

    /** The kinds of leave that may be asked for. */
    fun getLeaveTypes(): LiveData<Resource<List<LeaveType>>> = liveData(Dispatchers.IO) {
        try {
            emit(Resource.success(apiService.getLeaveTypeList()))
        } catch (e: Exception) {
            emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
        }
    }

    /** Sends the signed-in user's leave request. */
    fun addLeaveRequest(param: LeaveRequestParam): LiveData<Resource<ApiCommonResponseModel>> = liveData(Dispatchers.IO) {
        try {
            emit(Resource.success(apiService.addLeaveRequest(param)))
        } catch (e: Exception) {
            emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
        }
    }
}
