package dynamic.school.ui.teacher.resultsummary

import com.google.gson.annotations.SerializedName
import java.io.Serializable

/**
 * One student's result in an exam: totals over the subjects of detailsColl, grade, result,
 * division and ranks. Passed whole to the mark-obtained screen.
 */
data class GetObtainMarkModel(
    @SerializedName("StudentId") val studentId: Int,
    @SerializedName("Name") val name: String,
    @SerializedName("RollNo") val rollNo: Int,
    @SerializedName("PhotoPath") val photoPath: String?,
    @SerializedName("ClassName") val className: String,
    @SerializedName("SectionName") val sectionName: String,
    @SerializedName("DetailsColl") val detailsColl: List<DetailsColl>,
    @SerializedName("GPA") val GPA: Double,
    @SerializedName("GPGrade") val GPGrade: String,
    @SerializedName("Result") val result: String,
    @SerializedName("FM") val FM: Double,
    @SerializedName("PM") val PM: Double,
    @SerializedName("ObtainMark") val obtainMark: Double,
    @SerializedName("Per") val per: Double,
    @SerializedName("RankInSection") val rankInSection: Int,
    @SerializedName("RankInClass") val rankInClass: Int,
    @SerializedName("Division") val division: String
) : Serializable {
    /** One subject's marks, grade and grade point. */
    data class DetailsColl(
        @SerializedName("SubjectName") val subjectName: String,
        @SerializedName("FM") val fullMark: Double,
        @SerializedName("PM") val passMark: Double,
        @SerializedName("ObtainMark") val obtainMark: Double,
        @SerializedName("Grade") val grade: String,
        @SerializedName("GradePoint") val gradePoint: Double
    ) : Serializable
}
