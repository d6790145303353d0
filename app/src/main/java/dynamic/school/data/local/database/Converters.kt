package dynamic.school.data.local.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dynamic.school.data.model.commonmodel.general.SchoolIntroductionModel
import dynamic.school.data.model.teachermodel.StudentListResModel

/**
 * Nested lists are stored as their JSON in one column.
 */
class Converters {
    private val gson = Gson()

    @TypeConverter
    fun fromVisionList(list: List<SchoolIntroductionModel.Vision>?): String? = gson.toJson(list)

    @TypeConverter
    fun toVisionList(json: String?): List<SchoolIntroductionModel.Vision>? =
        gson.fromJson(json, object : TypeToken<List<SchoolIntroductionModel.Vision>>() {}.type)

    @TypeConverter
    fun fromFounderList(list: List<SchoolIntroductionModel.FounderMSG>): String = gson.toJson(list)

    @TypeConverter
    fun toFounderList(json: String): List<SchoolIntroductionModel.FounderMSG> =
        gson.fromJson(json, object : TypeToken<List<SchoolIntroductionModel.FounderMSG>>() {}.type)

    @TypeConverter
    fun fromStaffList(list: List<SchoolIntroductionModel.Staff>?): String? = gson.toJson(list)

    @TypeConverter
    fun toStaffList(json: String?): List<SchoolIntroductionModel.Staff>? =
        gson.fromJson(json, object : TypeToken<List<SchoolIntroductionModel.Staff>>() {}.type)

    @TypeConverter
    fun fromStudentList(list: List<StudentListResModel>?): String? = gson.toJson(list)

    @TypeConverter
    fun toStudentList(json: String?): List<StudentListResModel>? =
        gson.fromJson(json, object : TypeToken<List<StudentListResModel>>() {}.type)
}
