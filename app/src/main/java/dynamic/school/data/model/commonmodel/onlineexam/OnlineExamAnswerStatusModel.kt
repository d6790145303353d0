package dynamic.school.data.model.commonmodel.onlineexam

import com.google.gson.annotations.SerializedName
import dynamic.school.data.enums.AnswerStatus

/** The status of the question at [index] of an online exam. */
data class OnlineExamAnswerStatusModel(
    @SerializedName("Status")
    val status: AnswerStatus,
    @SerializedName("Index")
    val index: Int
)
