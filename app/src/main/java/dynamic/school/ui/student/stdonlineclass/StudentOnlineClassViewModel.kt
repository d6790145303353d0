package dynamic.school.ui.student.stdonlineclass

import dynamic.school.ui.common.BaseViewModel
import dynamic.school.ui.common.resourceLiveData

/** The signed-in student's online classes. */
class StudentOnlineClassViewModel : BaseViewModel() {
    /** The classes held on a day ("yyyy-MM-dd"). */
    fun pastClasses(date: String) = resourceLiveData { apiService.getStudentPastOnlineClasses(date) }
}
