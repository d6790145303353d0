package dynamic.school.data.model.commonmodel.onlineexam

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** One online exam of the student (passed between screens as "examModel"). */
@Parcelize
data class OnlineExamModel(
    @SerializedName("ExamSetupId")
    val examSetupId: Int,
    @SerializedName("SubjectName")
    val subjectName: String,
    @SerializedName("FullMark")
    val fullMark: Double
) : Parcelable
