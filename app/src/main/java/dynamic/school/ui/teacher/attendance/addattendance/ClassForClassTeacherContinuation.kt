/*
 * Emits the class list for the class teacher into a LiveData builder. With no connected network it
 * emits the class-section list from the local DAO; otherwise it emits the API result. Any
 * exception is emitted as an error resource.
 */
package dynamic.school.ui.teacher.attendance.addattendance

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.LiveDataScope
import dynamic.school.MyApp
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper

suspend fun LiveDataScope<Resource<Any>>.ClassForClassTeacherContinuation(viewModel: AttendanceViewModel) {
    try {

        val connectivityManager =
            MyApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val activeNetwork = connectivityManager.activeNetworkInfo
        // A null network info counts as offline, so the cached list is used.
        if (activeNetwork?.isConnected != true) {
            val modal = viewModel.dbDao.getClassesForClassTeacher()?.classSectionPojoList
            emit(Resource.success(modal))
        } else {
            val response = viewModel.apiService.getClassForClassTeacher()
            emit(Resource.success(response))
        }

    } catch (exception: Exception) {
        emit(ResourceErrorMapper.toErrorResource(exception, Resource.Companion, null))
    }
    }
