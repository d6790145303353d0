/*
 * Each call wraps one apiService request in resourceLiveData and returns a new LiveData for it,
 * with the ids sent as text.
 */
package dynamic.school.ui.teacher.lessonplan

import dynamic.school.data.model.teachermodel.ClassSectionReqModel
import dynamic.school.data.model.teachermodel.ClassSubjectIdModel
import dynamic.school.data.model.teachermodel.lessonplan.LessonPlanParam
import dynamic.school.ui.common.BaseViewModel
import dynamic.school.ui.common.resourceLiveData

/** The lesson plan of a class subject: its subjects, the plan, and the plan saved. */
class LessonPlanViewModel : BaseViewModel() {
    /**
     * The class id goes first and a fixed "0" second.
     */
    fun subjects(classId: Int) = resourceLiveData { apiService.getSubjectList(ClassSectionReqModel(classId.toString(), "0")) }

    fun lessonPlan(classId: Int, subjectId: Int) =
        resourceLiveData { apiService.getLessonPlanByClassSubject(ClassSubjectIdModel(classId.toString(), subjectId.toString())) }

    fun save(plan: LessonPlanParam) = resourceLiveData { apiService.saveLessonPlan(plan) }
}
