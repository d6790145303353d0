/*
 * Request body that sends class and section ids as strings; sectionIdColl is blank unless it is
 * given.
 */
package dynamic.school.data.model.teachermodel

import com.google.gson.annotations.SerializedName

data class ClassSectionReqModel(
    @SerializedName("classId")
    val classId: String,
    @SerializedName("sectionId")
    val sectionId: String,
    @SerializedName("sectionIdColl")
    val sectionIdColl: String = ""
)
