package dynamic.school.data.model.studentmodel

import com.google.gson.annotations.SerializedName

/** The Nepali (BS) year and month of the attendance asked for; month 0 asks for the whole year. */
data class StudentAttParam(
    @SerializedName("Year")
    val year: Int,
    @SerializedName("Month")
    val month: Int = 0
)
