/*
 * Each method wraps one apiService call in resourceLiveData and returns that LiveData for the
 * caller to observe. Calling a method again builds a new LiveData. apiService is assigned by the
 * fragment that creates this ViewModel before it observes anything.
 */
package dynamic.school.ui.teacher.onlineclass

import dynamic.school.data.model.teachermodel.ClassSectionReqModel
import dynamic.school.ui.common.BaseViewModel
import dynamic.school.ui.common.resourceLiveData
import dynamic.school.ui.teacher.onlineclass.addClass.AddOnlineClassFragment

/** The signed-in teacher's online classes. */
class OnlineClassViewModel : BaseViewModel() {
    fun getOnlineClasses() = resourceLiveData { apiService.getTeacherOnlineClasses() }

    /**
     * The ids go into ClassSectionReqModel as strings. AddOnlineClassFragment calls this with
     * class 0 and section 0 to get the teacher's own subject.
     */
    fun subjects(classId: Int, sectionId: Int) =
        resourceLiveData { apiService.getSubjectList(ClassSectionReqModel(classId.toString(), sectionId.toString())) }

    fun addOnlineClass(request: AddOnlineClassFragment.OnlineClassRequest) = resourceLiveData { apiService.addOnlineClass(request) }

    fun pastClasses() = resourceLiveData { apiService.getPastOnlineClasses() }

    /** The students of a held class by attendance: "att_pre", "att_absent" or "att_late". */
    fun attendance(tranId: Int, type: String) = resourceLiveData { apiService.getOnlineClassAttendance(tranId, type) }
}
