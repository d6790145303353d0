/*
 * Request body naming a class and a section collection, both sent as strings.
 */
package dynamic.school.data.model.teachermodel

import com.google.gson.annotations.SerializedName

data class StudentListRequestModel(
    @SerializedName("classId")
    val classId: String,
    @SerializedName("sectionIdColl")
    val sectionIdColl: String
)
