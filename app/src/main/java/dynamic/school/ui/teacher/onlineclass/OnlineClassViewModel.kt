package dynamic.school.ui.teacher.onlineclass

import androidx.lifecycle.liveData
import dynamic.school.data.model.teachermodel.ClassSectionReqModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper
import dynamic.school.ui.common.BaseViewModel
import dynamic.school.ui.common.resourceLiveData
import dynamic.school.ui.teacher.onlineclass.addClass.AddOnlineClassFragment
import kotlinx.coroutines.Dispatchers

/** The signed-in teacher's online classes. */
class OnlineClassViewModel : BaseViewModel() {
    fun getOnlineClasses() = liveData(Dispatchers.IO) {
        try {
            emit(Resource.success(apiService.getTeacherOnlineClasses()))
        } catch (e: Exception) {
            emit(ResourceErrorMapper.toErrorResource(e, Resource, null))
        }
    }

    fun subjects(classId: Int, sectionId: Int) =
        resourceLiveData { apiService.getSubjectList(ClassSectionReqModel(classId.toString(), sectionId.toString())) }

    fun addOnlineClass(request: AddOnlineClassFragment.OnlineClassRequest) = resourceLiveData { apiService.addOnlineClass(request) }

    fun pastClasses() = resourceLiveData { apiService.getPastOnlineClasses() }

    /** The students of a held class by attendance: "att_pre", "att_absent" or "att_late". */
    fun attendance(tranId: Int, type: String) = resourceLiveData { apiService.getOnlineClassAttendance(tranId, type) }
}
