package dynamic.school.data.model.commonmodel.onlineexam

import com.google.gson.annotations.SerializedName

/** Names the online exam (its setup) a request is about. */
data class ExamSetUpIdModel(
    @SerializedName("ExamSetupId")
    val examSetupId: Int
)
