/*
 * Loads the exam type list for a LiveData scope and picks its source by connectivity. With an
 * active network it calls the remote API; otherwise it reads the view model's local DAO. Either
 * list is emitted as a success Resource, and an exception from either source becomes an error
 * Resource.
 */
package dynamic.school.ui.teacher.resultsummary

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo

import androidx.lifecycle.LiveDataScope

import dynamic.school.MyApp
import dynamic.school.data.model.commonmodel.ExamTypeModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper

class ExamTypeListCoroutine(private val viewModel: ResultSummaryViewModel) {
    suspend operator fun invoke(liveDataScope: LiveDataScope<Resource<List<ExamTypeModel?>>>) {
        try {

            val connectivityManager =
                MyApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork: NetworkInfo? = connectivityManager.activeNetworkInfo
            // A null active network counts as disconnected, because the safe call yields null,
            // which does not equal true.
            val isConnected: Boolean = activeNetwork?.isConnected == true
            // Offline, if the DAO returns null, the let block is skipped and nothing is emitted.
            if (isConnected) {
                val apiCall = viewModel.apiService.getExamTypeList()
                liveDataScope.emit(Resource.success(apiCall))
            } else {
                // Offline: fall back to the locally stored exam types
                viewModel.dbDao.getAllExamType()?.let { examTypes ->
                    liveDataScope.emit(Resource.success(examTypes))
                }
            }
        } catch (e: Exception) {
            liveDataScope.emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
        }
    }

}
