/*
 * Exposes one call: the student's LMS, fetched through apiService and wrapped by resourceLiveData.
 */
package dynamic.school.ui.student.lms

import dynamic.school.ui.common.BaseViewModel
import dynamic.school.ui.common.resourceLiveData

/** The signed-in student's LMS. */
class StudentLmsViewModel : BaseViewModel() {
    fun getLms() = resourceLiveData { apiService.getStudentLms() }
}
