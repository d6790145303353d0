package dynamic.school.data.model.teachermodel.homework

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

/** A student's homework or assignment as the teacher checks it: marks scheme 1 gives marks (out of marks), 2 feedback. */
@Parcelize
data class HomeworkDetailsModel(
    @SerializedName("StudentId")
    val studentId: Int,
    @SerializedName("MarksScheme")
    val marksScheme: Int,
    @SerializedName("Marks")
    val marks: Int
) : Parcelable
