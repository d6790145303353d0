/*
 * Reads the birthday list as two arrays, employees and students, that share one row shape. Both
 * have defaults, so Kotlin adds a no-argument constructor and an absent array stays empty.
 */
package dynamic.school.data.model.adminmodel

import com.google.gson.annotations.SerializedName

/** The people whose birthday is near, employees and students apart. */
data class BirthdayListResponse(
    @SerializedName("EmployeeColl")
    val employeeColl: List<DataColl> = emptyList(),
    @SerializedName("StudentColl")
    val studentColl: List<DataColl> = emptyList()
) {
    /**
     * Every field may be null, and DOB stays a raw string.
     */
    data class DataColl(
        @SerializedName("Name")
        val name: String?,
        @SerializedName("Address")
        val address: String?,
        @SerializedName("PhotoPath")
        val photoPath: String?,
        @SerializedName("DOB")
        val dob: String?
    )
}
