/*
 * Request body that pairs a class id with a subject id, both sent as strings.
 */
package dynamic.school.data.model.teachermodel

import com.google.gson.annotations.SerializedName

data class ClassSubjectIdModel(
    @SerializedName("classId")
    val classId: String,
    @SerializedName("subjectId")
    val subjectId: String
)
