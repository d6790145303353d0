package dynamic.school.data.model.teachermodel.homework

import com.google.gson.annotations.SerializedName

/** Names the homework to delete. */
data class HomeworkIdParam(@SerializedName("HomeWorkId") val homeWorkId: Int)

/** Names the assignment to delete. */
data class AssignmentIdParam(@SerializedName("AssignmentId") val assignmentId: Int)

/**
 * A homework or assignment to add (id 0) or to change (its HomeWorkId or AssignmentId): the class and
 * section it is given to, its subject, text and deadline ("yyyy-MM-dd"), and whether answers are handed in.
 */
data class EditHomeWorkParam(
    @SerializedName("HomeWorkId") val homeWorkId: Int,
    @SerializedName("AssignmentId") val assignmentId: Int,
    @SerializedName("ClassName") val className: String,
    @SerializedName("SectionName") val sectionName: String?,
    @SerializedName("SubjectName") val subjectName: String,
    @SerializedName("Description") val description: String,
    @SerializedName("DeadlineDateAD") val deadlineDateAD: String,
    @SerializedName("IsSubmissionRequired") val isSubmissionRequired: Boolean,
    @SerializedName("AssignmentType") val assignmentType: String? = null
)

/** A kind of assignment (project, presentation, ...). */
data class AssignmentTypeModel(
    @SerializedName("AssignmentTypeId") val assignmentTypeId: Int,
    @SerializedName("Name") val name: String
)
