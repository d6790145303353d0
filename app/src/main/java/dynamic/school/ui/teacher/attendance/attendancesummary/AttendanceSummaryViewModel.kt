package dynamic.school.ui.teacher.attendance.attendancesummary

import dynamic.school.data.model.teachermodel.ClassSectionReqModel
import dynamic.school.ui.common.BaseViewModel
import dynamic.school.ui.common.resourceLiveData

/** The attendance summaries' data: the subjects of a class section and each student's attendance over a period. */
class AttendanceSummaryViewModel : BaseViewModel() {
    fun subjects(classId: Int, sectionId: Int) =
        resourceLiveData { apiService.getSubjectList(ClassSectionReqModel(classId.toString(), sectionId.toString())) }

    fun summary(classId: Int, sectionId: Int, subjectId: Int, dateFrom: String, dateTo: String) =
        resourceLiveData { apiService.getAttendanceSummary(classId, sectionId, subjectId, dateFrom, dateTo) }
}
