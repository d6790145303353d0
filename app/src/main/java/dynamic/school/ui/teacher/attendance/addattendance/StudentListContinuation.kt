package dynamic.school.ui.teacher.attendance.addattendance

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.LiveDataScope
import dynamic.school.MyApp
import dynamic.school.data.model.teachermodel.StudentListRequestModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper

/**
 * Offline, this filters the cached student list; online, it forwards the request to the API.
 */
suspend fun LiveDataScope<Resource<Any>>.StudentListContinuation(viewModel: AttendanceViewModel,studentListRequestModel: StudentListRequestModel){
    try {
        val connectivityManager = MyApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        if (activeNetwork?.isConnected != true) {
            // "0" means all sections; otherwise a student matches when its section ID is one of this
            // string's comma-separated IDs.
            var collectionIds = studentListRequestModel.sectionIdColl.trim()

            // If the cached list is null, success is emitted with null.
            val studentList = viewModel.dbDao.getStudentList()?.studentList?.filter {
                it.classId.toString() == studentListRequestModel.classId && // Match the class ID
                        (collectionIds == "0" || collectionIds.split(",").contains(it.sectionId.toString())) // Section: include if "0" or if student's section ID is in collectionIds
            }

            emit(Resource.success<Any>(studentList))

        } else {
            val response = viewModel.apiService.getStudentList(studentListRequestModel)
            emit(Resource.Companion.success<Any>(response))
        }
    } catch (exception: Exception) {
        emit(ResourceErrorMapper.toErrorResource(exception, Resource.Companion, null))
    }
}
