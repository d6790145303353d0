package dynamic.school.data.model.teachermodel

import com.google.gson.annotations.SerializedName

/** The same remark for several students, studentIdColl being their ids joined by commas. */
data class AddRemarksToMultipleStdParam(
    @SerializedName("Description") val description: String,
    @SerializedName("ForDate") val forDate: String,
    @SerializedName("RemarksTypeId") val remarksTypeId: Int,
    @SerializedName("StudentIdColl") val studentIdColl: String
)

/** A notice for the students of studentIdColl (their ids joined by commas). */
data class SendNoticeRequestParam(
    @SerializedName("Title") val title: String,
    @SerializedName("Description") val description: String,
    @SerializedName("StudentIdColl") var studentIdColl: String = ""
)

/** A remark category or type: its id and name. */
data class RemarksTypeModel(
    @SerializedName("Id") val id: Int,
    @SerializedName("Name") val name: String
)
