/*
 * Loads exam types from the view model's local database when no network is connected, otherwise
 * from its API service, and emits a success into the LiveData scope; any exception becomes an
 * error resource through ResourceErrorMapper.
 */
package dynamic.school.ui.teacher.resultdispatch

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.LiveDataScope
import dynamic.school.MyApp
import dynamic.school.data.model.commonmodel.ExamTypeModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper

class GetExamTypeListCoroutine(
    private val viewModel: ResultDispatchViewModel
) {
    suspend fun execute(dataState: LiveDataScope<Resource<List<ExamTypeModel>>>) {
        try {
            // No active network, or a null connected state, counts as offline.
            val isNetworkAvailable =
                (MyApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE)
                        as ConnectivityManager)
                    .activeNetworkInfo
                    ?.isConnected
                    ?: false

            // Without a connection, fall back to the locally stored exam types.
            if (!isNetworkAvailable) {
                val offline = viewModel.dbDao.getAllExamType()
                // If the database returns null, nothing is emitted and the call still returns, so
                // observers get no value while offline.
                if (offline != null) {
                    dataState.emit(Resource.success(offline))
                }
                return
            }

            val examTypeList = viewModel.apiService.getExamTypeList()
            dataState.emit(Resource.success(examTypeList))
        } catch (e: Exception) {
            dataState.emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
        }
    }
}
