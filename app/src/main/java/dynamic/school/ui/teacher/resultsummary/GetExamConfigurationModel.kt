package dynamic.school.ui.teacher.resultsummary

import com.google.gson.annotations.SerializedName

/**
 * How an exam type's results are shown: examCode 1 marks only (no grade or result), 2 grades only
 * (no full and pass marks), any other both.
 */
data class GetExamConfigurationModel(
    @SerializedName("ExamTypeId") val examTypeId: Int,
    @SerializedName("ExamCode") val examCode: Int
)
