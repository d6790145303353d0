/*
 * Gives Room pairs of TypeConverters that turn the entities' nested lists and objects into JSON
 * text and back. Each from- function writes with toJson and each to- function reads with fromJson.
 * The list readers pass a TypeToken so that Gson builds elements of the right class rather than
 * generic maps. MarkEntryType is the one value stored as a plain text tag instead of JSON.
 */
package dynamic.school.data.local.database

import androidx.room.TypeConverter
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import dynamic.school.data.model.commonmodel.ClassSectionPojo
import dynamic.school.data.model.commonmodel.general.GetWhoWeAreModel
import dynamic.school.data.model.commonmodel.general.SchoolIntroductionModel
import dynamic.school.data.model.teachermodel.ClassSectionListModel
import dynamic.school.data.model.teachermodel.StudentAttendanceModel
import dynamic.school.data.model.teachermodel.StudentListResModel
import dynamic.school.data.model.teachermodel.SubjectModel

/**
 * Nested lists are stored as their JSON in one column.
 */
class Converters {
    /**
     * Gson keeps no per-call state, so this one instance serves every conversion.
     */
    private val gson = Gson()

    /**
     * A null list is written as the JSON text null rather than a SQL NULL, because Gson's
     * toJson(null) returns "null".
     */
    @TypeConverter
    fun fromVisionList(list: List<SchoolIntroductionModel.Vision>?): String? = gson.toJson(list)

    /**
     * The anonymous TypeToken subclass keeps the generic element type that erasure would lose; a
     * null or empty column reads back as null.
     */
    @TypeConverter
    fun toVisionList(json: String?): List<SchoolIntroductionModel.Vision>? =
        gson.fromJson(json, object : TypeToken<List<SchoolIntroductionModel.Vision>>() {}.type)

    /**
     * Founder messages use non-null types on both sides, unlike the nullable lists around them, so
     * their column is expected to always hold a list.
     */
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

    @TypeConverter
    fun fromClassList(list: List<ClassSectionListModel.Class>?): String? = gson.toJson(list)

    @TypeConverter
    fun toClassList(json: String?): List<ClassSectionListModel.Class>? =
        gson.fromJson(json, object : TypeToken<List<ClassSectionListModel.Class>>() {}.type)

    @TypeConverter
    fun fromSectionList(list: List<ClassSectionListModel.Section>?): String? = gson.toJson(list)

    @TypeConverter
    fun toSectionList(json: String?): List<ClassSectionListModel.Section>? =
        gson.fromJson(json, object : TypeToken<List<ClassSectionListModel.Section>>() {}.type)

    @TypeConverter
    fun fromClassSectionPojoList(list: List<ClassSectionPojo>?): String? = gson.toJson(list)

    @TypeConverter
    fun toClassSectionPojoList(json: String?): List<ClassSectionPojo>? =
        gson.fromJson(json, object : TypeToken<List<ClassSectionPojo>>() {}.type)

    @TypeConverter
    fun fromSubjectList(list: List<SubjectModel>?): String? = gson.toJson(list)

    @TypeConverter
    fun toSubjectList(json: String?): List<SubjectModel>? =
        gson.fromJson(json, object : TypeToken<List<SubjectModel>>() {}.type)

    @TypeConverter
    fun fromStudentAttendanceList(list: List<StudentAttendanceModel>?): String? = gson.toJson(list)

    @TypeConverter
    fun toStudentAttendanceList(json: String?): List<StudentAttendanceModel>? =
        gson.fromJson(json, object : TypeToken<List<StudentAttendanceModel>>() {}.type)

    @TypeConverter
    fun fromAboutDet(value: GetWhoWeAreModel.AboutDet?): String? = gson.toJson(value)

    /**
     * Single objects are read with their class, because they have no type parameter to preserve.
     */
    @TypeConverter
    fun toAboutDet(json: String?): GetWhoWeAreModel.AboutDet? = gson.fromJson(json, GetWhoWeAreModel.AboutDet::class.java)

    @TypeConverter
    fun fromContactDet(value: GetWhoWeAreModel.ContactDet?): String? = gson.toJson(value)

    @TypeConverter
    fun toContactDet(json: String?): GetWhoWeAreModel.ContactDet? = gson.fromJson(json, GetWhoWeAreModel.ContactDet::class.java)

    @TypeConverter
    fun fromAdmissionProcedureList(list: List<GetWhoWeAreModel.AdmissionProcedure>?): String? = gson.toJson(list)

    @TypeConverter
    fun toAdmissionProcedureList(json: String?): List<GetWhoWeAreModel.AdmissionProcedure>? =
        gson.fromJson(json, object : TypeToken<List<GetWhoWeAreModel.AdmissionProcedure>>() {}.type)

    @TypeConverter
    fun fromRulesRegulationList(list: List<GetWhoWeAreModel.RulesRegulation>?): String? = gson.toJson(list)

    @TypeConverter
    fun toRulesRegulationList(json: String?): List<GetWhoWeAreModel.RulesRegulation>? =
        gson.fromJson(json, object : TypeToken<List<GetWhoWeAreModel.RulesRegulation>>() {}.type)

    @TypeConverter
    fun fromIntList(list: List<Int>?): String? = gson.toJson(list)

    /**
     * Naming Int in the TypeToken makes Gson build Integer elements; without it the numbers would
     * come back as Double.
     */
    @TypeConverter
    fun toIntList(json: String?): List<Int>? =
        gson.fromJson(json, object : TypeToken<List<Int>>() {}.type)

    /**
     * Written as a tag: MarkEntry, ReMarkEntry, or CasMarkEntry: followed by its isExamTypeWise
     * flag, for example CasMarkEntry:true. The when has no else branch, so any new MarkEntryType
     * subtype needs its own tag here.
     */
    @TypeConverter
    fun fromMarkEntryType(type: dynamic.school.data.model.teachermodel.marksentry.MarkEntryType): String = when (type) {
        dynamic.school.data.model.teachermodel.marksentry.MarkEntryType.MarkEntry -> "MarkEntry"
        dynamic.school.data.model.teachermodel.marksentry.MarkEntryType.ReMarkEntry -> "ReMarkEntry"
        is dynamic.school.data.model.teachermodel.marksentry.MarkEntryType.CasMarkEntry -> "CasMarkEntry:" + type.isExamTypeWise
    }

    /**
     * Any text other than the two fixed names becomes CasMarkEntry, with isExamTypeWise true only
     * when the text ends in true. For example, CasMarkEntry:false gives CasMarkEntry(false), and
     * an unknown tag also gives CasMarkEntry(false).
     */
    @TypeConverter
    fun toMarkEntryType(text: String): dynamic.school.data.model.teachermodel.marksentry.MarkEntryType = when (text) {
        "MarkEntry" -> dynamic.school.data.model.teachermodel.marksentry.MarkEntryType.MarkEntry
        "ReMarkEntry" -> dynamic.school.data.model.teachermodel.marksentry.MarkEntryType.ReMarkEntry
        else -> dynamic.school.data.model.teachermodel.marksentry.MarkEntryType.CasMarkEntry(text.endsWith("true"))
    }

    /**
     * Marks lists are non-null on both sides, like the founder list.
     */
    @TypeConverter
    fun fromAddMarksList(list: List<dynamic.school.data.model.teachermodel.marksentry.AddMarksModel>): String = gson.toJson(list)

    @TypeConverter
    fun toAddMarksList(json: String): List<dynamic.school.data.model.teachermodel.marksentry.AddMarksModel> =
        gson.fromJson(json, object : TypeToken<List<dynamic.school.data.model.teachermodel.marksentry.AddMarksModel>>() {}.type)
}
