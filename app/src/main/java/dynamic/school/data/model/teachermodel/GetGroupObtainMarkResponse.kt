package dynamic.school.data.model.teachermodel

import com.google.gson.annotations.SerializedName

/** The group result of a class and section: each student's marks over all its exams. */
data class GetGroupObtainMarkResponse(
    @SerializedName("DataColl")
    val dataColl: List<DataColl>
) {
    data class DataColl(
        @SerializedName("StudentId") val studentId: Int,
        @SerializedName("RollNo") val rollNo: Int,
        @SerializedName("Name") val name: String,
        @SerializedName("ObtainMark") val obtainMark: Double,
        @SerializedName("FM") val fm: Double,
        @SerializedName("Per") val per: Double,
        @SerializedName("GPGrade") val gpGrade: String,
        @SerializedName("ExamColl") val examColl: List<ExamColl>
    )

    /** One exam's part of the group result. */
    data class ExamColl(
        @SerializedName("ExamName") val examName: String,
        @SerializedName("ObtainMark") val obtainMark: Double,
        @SerializedName("FM") val fm: Double,
        @SerializedName("Per") val per: Double
    )
}
