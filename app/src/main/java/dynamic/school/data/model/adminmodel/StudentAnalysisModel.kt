/*
 * Pairs a nullable label with an integer total from the server.
 */
package dynamic.school.data.model.adminmodel

import com.google.gson.annotations.SerializedName

data class StudentAnalysisModel(
    @SerializedName("Name")
    val name: String?,
    @SerializedName("Total")
    val total: Int
)
