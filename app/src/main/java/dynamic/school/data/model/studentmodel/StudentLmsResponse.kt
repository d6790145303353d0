package dynamic.school.data.model.studentmodel

import com.google.gson.annotations.SerializedName

/** The student's learning material, subject by subject. */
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
        data class DetailsColl(
            @SerializedName("LessonName")
            val lessonName: String,
            @SerializedName("Topic")
            val topic: String?,
            @SerializedName("FilePath")
            val filePath: String?
        )
    }
}
