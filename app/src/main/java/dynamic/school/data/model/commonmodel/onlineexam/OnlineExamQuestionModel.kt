package dynamic.school.data.model.commonmodel.onlineexam

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A question of an online exam with the student's answer so far. Objective questions list their
 * options in detailsColl (answerType "file_img" or "file_sound" for image or sound options);
 * subjective ones have none. submitType: 2 reported, 3 skipped, 4 answered, else pending.
 */
@Parcelize
data class OnlineExamQuestionModel(
    @SerializedName("TranId")
    val tranId: Int,
    @SerializedName("Question")
    val question: String,
    @SerializedName("AnswerType")
    val answerType: String?,
    @SerializedName("QuestionPath")
    val questionPath: String?,
    @SerializedName("StudentDocsPath")
    val studentDocsPath: String?,
    @SerializedName("SubmitType")
    val submitType: Int,
    @SerializedName("SelectedSNo")
    val selectedSNo: Int,
    @SerializedName("AnswerText")
    val answerText: String?,
    @SerializedName("DetailsColl")
    val detailsColl: List<DetailsColl>?
) : Parcelable {
    /** One option of an objective question. */
    @Parcelize
    data class DetailsColl(
        @SerializedName("SNo")
        val sNo: Int,
        @SerializedName("SNo_str")
        val sNo_str: String,
        @SerializedName("FilePath")
        val filePath: String?
    ) : Parcelable
}
