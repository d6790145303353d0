/*
 * Parses learning material as subjects that hold lessons, and each lesson holds its quiz items.
 * These lists may be null.
 */
package dynamic.school.data.model.studentmodel

import com.google.gson.annotations.SerializedName
import dynamic.school.ui.student.lms.lmsdetails.quiz.quiz.QuizItem
import java.io.Serializable

/** The student's learning material, subject by subject; each topic with its quizzes. */
data class StudentLmsResponse(
    @SerializedName("DataColl")
    val dataColl: List<DataColl>?
) {
    data class DataColl(
        @SerializedName("SubjectName")
        val subjectName: String,
        @SerializedName("DetailsColl")
        val detailsColl: List<DetailsColl>?
    ) {
        /**
         * It is Serializable so that a lesson can be passed whole in a Bundle. This works only if
         * QuizItem is serializable too, because the list is written with it.
         */
        data class DetailsColl(
            @SerializedName("LessonName")
            val lessonName: String,
            @SerializedName("Topic")
            val topic: String?,
            @SerializedName("FilePath")
            val filePath: String?,
            @SerializedName("QuizColl")
            val quizColl: List<QuizItem>?
        ) : Serializable
    }
}
