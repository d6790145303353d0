/*
 * Holds one notification record, with each field read from the JSON key given in its
 * @SerializedName. Every parameter has a default, so a notification built in Kotlin without some
 * values gets 0, an empty string, isRead true or isGeneral false for them. The secondary
 * constructor relies on this and fills only five text fields. isRead and sendByPhotoPath are var,
 * so both can be changed after the object is built.
 */
package dynamic.school.data.model.commonmodel.notification

import android.os.Parcelable

import com.google.gson.annotations.SerializedName

import kotlinx.parcelize.Parcelize

@Parcelize
data class NotificationModel(
    @SerializedName("TranId")
    val tranId: Int = 0,
    @SerializedName("IsRead")
    var isRead: Boolean = true,
    @SerializedName("Heading")
    val heading: String = "",
    @SerializedName("Subject")
    val subject: String = "",
    @SerializedName("Content")
    val content: String = "",
    @SerializedName("ContentPath")
    val contentPath: String = "",
    @SerializedName("EntityId")
    val entityId: Int = 0,
    @SerializedName("EntityName")
    val entityName: String = "",
    @SerializedName("LogDate_AD")
    val logDateAD: String = "",
    @SerializedName("LogDate_BS")
    val logDateBS: String = "",
    @SerializedName("AtTime")
    val atTime: String = "",
    @SerializedName("SendUserBy")
    val sendUserBy: String = "",
    @SerializedName("SendByPhotoPath")
    var sendByPhotoPath: String = "",
    @SerializedName("SendBy")
    val sendBy: String = "",
    @SerializedName("isGeneral")
    val isGeneral: Boolean = false,
    @SerializedName("SendReceived")
    val sendReceived: String = ""
) : Parcelable {
    /** A notification built from a notice (ClickActionListener): the notice's text in its fields. */
    constructor(title: String, body: String, className: String, img: String, sentDate: String) :
        this(heading = title, content = body, entityName = className, contentPath = img, logDateAD = sentDate)
}
