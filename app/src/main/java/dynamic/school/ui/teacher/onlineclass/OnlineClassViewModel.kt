package dynamic.school.ui.teacher.onlineclass

import androidx.lifecycle.liveData
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper
import dynamic.school.ui.common.BaseViewModel
import kotlinx.coroutines.Dispatchers

/** The signed-in teacher's online classes. */
class OnlineClassViewModel : BaseViewModel() {
    fun getOnlineClasses() = liveData(Dispatchers.IO) {
        try {
            emit(Resource.success(apiService.getTeacherOnlineClasses()))
        } catch (e: Exception) {
            emit(ResourceErrorMapper.toErrorResource(e, Resource, null))
        }
    }
}
