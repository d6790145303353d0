package dynamic.school.data.model.teachermodel

import com.google.gson.annotations.SerializedName

data class TeacherProfileResModel(
    @SerializedName("Name")
    var name: String?
)
