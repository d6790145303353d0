/*
 * Parses the sibling list, and dataColl is null when the array is missing.
 */
package dynamic.school.data.model.studentmodel

import com.google.gson.annotations.SerializedName

/** The student's brothers and sisters at the same school. */
data class SiblingDetailsResponse(
    @SerializedName("DataColl")
    val dataColl: List<DataColl>?
) {
    /**
     * One sibling, where only studentId and name are declared non-null.
     */
    data class DataColl(
        @SerializedName("StudentId")
        val studentId: Int,
        @SerializedName("Name")
        val name: String,
        @SerializedName("ClassName")
        val className: String?,
        @SerializedName("PhotoPath")
        val photoPath: String?
    )
}
