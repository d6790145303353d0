/*
 * Pairs an id with a list of notification types, each an idTextModel.
 */
package dynamic.school.data.model.commonmodel.notification

import dynamic.school.data.model.idTextModel

data class NotificationTypeDbModel(
    val id: Int = 0,
    val notificationTypeList: List<idTextModel> = ArrayList()
)
