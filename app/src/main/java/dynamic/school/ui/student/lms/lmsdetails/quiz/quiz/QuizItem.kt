package dynamic.school.ui.student.lms.lmsdetails.quiz.quiz

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/** One quiz of a lesson; it is taken at [quizUrl]. */
data class QuizItem(
    @SerializedName("QuizId")
    val quizId: Int,
    @SerializedName("Title")
    val title: String,
    @SerializedName("QuizUrl")
    val quizUrl: String
) : Serializable
