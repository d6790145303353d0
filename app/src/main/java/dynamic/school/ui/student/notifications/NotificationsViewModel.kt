package dynamic.school.ui.student.notifications

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import dynamic.school.data.model.ApiCommonResponseModel
import dynamic.school.data.model.commonmodel.notification.NotificationModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper
import dynamic.school.ui.common.BaseViewModel
import kotlinx.coroutines.Dispatchers

class NotificationsViewModel : BaseViewModel() {
    fun getNotifications(): LiveData<Resource<List<NotificationModel>>> = load { apiService.getNotificationList() }

    fun markAsRead(tranId: Int): LiveData<Resource<ApiCommonResponseModel>> =
        load { apiService.updateNotificationReadStatus(tranId) }

    private fun <T> load(call: suspend () -> T): LiveData<Resource<T>> = liveData(Dispatchers.IO) {
        try {
            emit(Resource.success(call()))
        } catch (e: Exception) {
            emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
        }
    }
}
