package dynamic.school.data.model.teachermodel.lessonplan

import com.google.gson.annotations.SerializedName

/** A class subject's whole lesson plan as the teacher saves it; lessons and topics with id 0 are new. */
data class LessonPlanParam(
    @SerializedName("ClassId") val classId: Int,
    @SerializedName("SubjectId") val subjectId: Int,
    @SerializedName("LessonColl") val lessonColl: List<LessonPlanByClassSubjectResponse.LessonItem>
)
