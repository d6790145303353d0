/*
 * Two server calls, each wrapped by resourceLiveData: the notification list, and marking one
 * notification read by its tranId. Every call returns a new LiveData rather than a shared one.
 */
package dynamic.school.ui.student.notifications

import androidx.lifecycle.LiveData
import dynamic.school.data.model.ApiCommonResponseModel
import dynamic.school.data.model.commonmodel.notification.NotificationModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.common.BaseViewModel
import dynamic.school.ui.common.resourceLiveData

class NotificationsViewModel : BaseViewModel() {
    fun getNotifications(): LiveData<Resource<List<NotificationModel>>> = resourceLiveData { apiService.getNotificationList() }

    fun markAsRead(tranId: Int): LiveData<Resource<ApiCommonResponseModel>> =
        resourceLiveData { apiService.updateNotificationReadStatus(tranId) }
}
