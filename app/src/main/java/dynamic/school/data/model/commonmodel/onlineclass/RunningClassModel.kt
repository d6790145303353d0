/*
 * Describes an online class in progress, with its joining link.
 */
package dynamic.school.data.model.commonmodel.onlineclass

import com.google.gson.annotations.SerializedName

/**
 * link may be null, so check it before opening.
 */
data class RunningClassModel(
    @SerializedName("TranId")
    val tranId: Int,
    @SerializedName("SubjectName")
    val subjectName: String?,
    @SerializedName("TeacherName")
    val teacherName: String?,
    @SerializedName("Link")
    val link: String?
)
