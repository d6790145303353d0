package dynamic.school.data.model.teachermodel.homework

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/**
 * A student's homework or assignment as the teacher checks it: marks scheme 1 gives marks (out of marks), 2 feedback.
 * The work's subject, class, dates and counts come with every student's row.
 */
@Parcelize
data class HomeworkDetailsModel(
    @SerializedName("StudentId")
    val studentId: Int,
    @SerializedName("MarksScheme")
    val marksScheme: Int,
    @SerializedName("Marks")
    val marks: Int,
    @SerializedName("Name") val name: String? = null,
    @SerializedName("RollNo") val rollNo: Int = 0,
    @SerializedName("SubmitStatus") val submitStatus: String? = null,
    @SerializedName("SubmitDateTime") val submitDateTime: String? = null,
    @SerializedName("Answer") val answer: String? = null,
    @SerializedName("Attachments") val attachments: String? = null,
    @SerializedName("CheckStatus") val checkStatus: String? = null,
    @SerializedName("Score") val score: String? = null,
    @SerializedName("SubjectName") val subjectName: String? = null,
    @SerializedName("ClassName") val className: String? = null,
    @SerializedName("SectionName") val sectionname: String? = null,
    @SerializedName("AssignDateTimeAD") val assignDateTimeAD: String? = null,
    @SerializedName("DeadlineDateAD") val deadlineDateAD: String? = null,
    @SerializedName("NoOfStudent") val noOfStudent: Int = 0,
    @SerializedName("NoOfSubmit") val noOfSubmit: Int = 0
) : Parcelable
