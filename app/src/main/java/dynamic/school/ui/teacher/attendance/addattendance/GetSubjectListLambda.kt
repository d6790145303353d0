/*
 * Fetches the subject list for one class and section and emits it into a LiveData scope. It uses
 * the remote API when the device reports an active connection, otherwise subjects cached through
 * the view model's DAO. Any exception on either path is mapped to an error resource and emitted
 * instead.
 */
package dynamic.school.ui.teacher.attendance.addattendance

import android.content.Context.CONNECTIVITY_SERVICE
import android.net.ConnectivityManager
import androidx.lifecycle.LiveDataScope
import dynamic.school.MyApp
import dynamic.school.data.model.teachermodel.ClassSectionReqModel
import dynamic.school.data.model.teachermodel.SubjectModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper

class GetSubjectListLambda(
    private val viewModel: AttendanceViewModel,
    private val classSectionReq: ClassSectionReqModel
) {
    suspend operator fun invoke(emitter: LiveDataScope<Resource<List<SubjectModel>>>) {
        try {

            // Connectivity is checked once per call, and a null active network counts as offline.
            val connectivityManager =
                MyApp.instance.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetworkInfo
            val isConnected = activeNetwork?.isConnected == true

            if (isConnected) {
                val response = viewModel.apiService.getSubjectList(classSectionReq)
                emitter.emit(Resource.success(response))

            } else {
                // Offline: use cached subjects of the class (section "0" means all sections), one per subject id
                val sectionId = classSectionReq.sectionId
                val list = ArrayList<SubjectModel>()

                // A null cache or null subject list leaves the list empty, so an empty success is
                // emitted rather than an error.
                viewModel.dbDao.getSubjectList()?.subjectList?.filter {
                    it.classId.toString() == classSectionReq.classId
                            && (sectionId == "0" || it.sectionId.toString() == sectionId)
                }?.groupBy {
                    // groupBy keeps first-seen order, so the first cached row per subject id wins:
                    // with section "0", rows for subject 5 in sections 1 and 2 collapse to the
                    // section 1 row.
                    it.subjectId
                }?.entries?.forEach { group ->
                    list.add(group.value[0])
                }

                emitter.emit(Resource.success(list))


            }
        } catch (e: Exception) {
            emitter.emit(ResourceErrorMapper.toErrorResource(e, Resource, null))
        }
    }
}
