/*
 * Loads the exam type list, choosing the source by connectivity: the API when an active network is
 * connected, otherwise the local DAO. The result is emitted into the given LiveData scope, and an
 * exception on either path becomes an error resource.
 */
package dynamic.school.ui.teacher.marks.marksentry

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.LiveDataScope
import dynamic.school.MyApp
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper

class GetExamTypeListCoroutine(private val viewModel: MarkEntryViewModel) {
    suspend operator fun invoke(liveData: LiveDataScope<Resource<Any>>) {
        try {
            val connectivityManager =
                MyApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo

            // When offline and the DAO returns null, nothing is emitted at all, so observers see
            // neither data nor an error.
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                val response = viewModel.apiService.getExamTypeList()
                liveData.emit(Resource.success(response))

            } else {
                // Offline: fall back to the locally stored exam types, if any
                viewModel.dbDao.getAllExamType()?.let { Resource.success(it) }
                    ?.let { liveData.emit(it) }
            }

        } catch (ex: Exception) {
            liveData.emit(ResourceErrorMapper.toErrorResource(ex, Resource, null))
        }
    }
}
