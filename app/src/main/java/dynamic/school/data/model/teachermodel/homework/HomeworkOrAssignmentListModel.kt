/*
 * The same model serves both getHomeWorkList and getAssignmentList, which return one entry per
 * class and section for a date range. Each DataColl item holds the fields of both kinds of work.
 * Fields that belong only to the other kind keep their defaults: ids 0, types null, and submission
 * not required. dataColl defaults to an empty list.
 */
package dynamic.school.data.model.teachermodel.homework

import com.google.gson.annotations.SerializedName

/** The homework (or assignments) given to one class and section. */
data class HomeworkOrAssignmentListModel(
    @SerializedName("ClassName")
    val className: String,
    @SerializedName("SectionName")
    val sectionName: String,
    @SerializedName("DataColl")
    val dataColl: List<DataColl> = emptyList()
) {
    /**
     * One homework or assignment; it is Serializable so an item can be passed whole between
     * screens. homeWorkId or assignmentId names it for edit, delete and check calls, and the one
     * that does not match its kind stays 0.
     */
    data class DataColl(
        @SerializedName("ClassName")
        val className: String,
        @SerializedName("SectionName")
        val sectionName: String?,
        @SerializedName("SubjectName")
        val subjectName: String?,
        @SerializedName("Description")
        val description: String?,
        @SerializedName("AsignDateTimeAD")
        val asignDateTimeAD: String?,
        @SerializedName("DeadlineDateAD")
        val deadlineDateAD: String?,
        @SerializedName("HomeWorkType")
        val homeWorkType: String? = null,
        @SerializedName("AssignmentType")
        val assignmentType: String? = null,
        @SerializedName("Attachments")
        val attachments: String = "",
        @SerializedName("HomeWorkId")
        val homeWorkId: Int = 0,
        @SerializedName("AssignmentId")
        val assignmentId: Int = 0,
        @SerializedName("IsSubmissionRequired")
        val isSubmissionRequired: Boolean = false
    ) : java.io.Serializable
}
