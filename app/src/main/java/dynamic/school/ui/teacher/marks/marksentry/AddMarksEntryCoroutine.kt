package dynamic.school.ui.teacher.marks.marksentry

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.LiveDataScope
import dynamic.school.MyApp
import dynamic.school.data.model.ApiCommonResponseModel
import dynamic.school.data.model.teachermodel.marksentry.AddMarksDbModel
import dynamic.school.data.model.teachermodel.marksentry.AddMarksModel
import dynamic.school.data.model.teachermodel.marksentry.MarkEntryType
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper
import java.util.Locale

/**
 * Sends the marks online by entry type, or stores them locally when there is no active network.
 */
class AddMarksEntryCoroutine(
    private val entryType: MarkEntryType,
    private val viewModel: MarkEntryViewModel,
    private val marks: List<AddMarksModel>
) {
    suspend operator fun invoke(liveData: LiveDataScope<Resource<ApiCommonResponseModel>>) {
        try {
            val connectivityManager =
                MyApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetworkInfo = connectivityManager.activeNetworkInfo
            if (activeNetworkInfo != null && activeNetworkInfo.isConnected) {
                val response = when (entryType) {
                    // The when is a value, so every MarkEntryType needs a branch here.
                    MarkEntryType.MarkEntry -> viewModel.apiService.addMarksEntry(marks)
                    MarkEntryType.ReMarkEntry -> viewModel.apiService.addReMarksEntry(marks)
                    is MarkEntryType.CasMarkEntry -> viewModel.apiService.addCasMarkEntry(marks)
                }
                liveData.emit(Resource.success(response))
            } else {
                // Offline: keep the entry locally, keyed by exam type, subject and paper type
                if (marks.isNotEmpty()) {
                    // The key joins the first mark's ids as digits, subject and paper padded to 4 and
                    // 2 digits so that no two pairs read alike, e.g. 3, 12, 1 gives 3001201. Text
                    // that is not a number throws and becomes an error below.
                    viewModel.dbDao.saveMarksEntry(
                        AddMarksDbModel(
                            String.format(Locale.ENGLISH, "%d%04d%02d", marks.get(0).assignedExamTypeId, marks.get(0).subTypeId, marks.get(0).subPaperId).toLong(),
                            System.currentTimeMillis(),
                            false,
                            entryType,
                            marks
                        )
                    )
                }

                // Loading, not success, is emitted offline, even when marks is empty and nothing
                // was saved.
                liveData.emit(Resource.loading(null))
            }
        } catch (ex: Exception) {
            // Network, save and key-parse failures all become an error resource.
            liveData.emit(ResourceErrorMapper.toErrorResource(ex, Resource, null))
        }
    }
}
