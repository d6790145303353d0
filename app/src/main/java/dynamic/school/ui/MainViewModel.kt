/*
 * Builds its repository from MyApp.diComponent's API and database providers once per ViewModel,
 * and hands MainActivity two liveData streams. Each call makes a new LiveData whose block runs,
 * and sends its request, once observed; a failure becomes an error Resource with no data instead
 * of a crash.
 */
package dynamic.school.ui

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import dynamic.school.MyApp
import dynamic.school.data.model.commonmodel.BannerModel
import dynamic.school.data.model.commonmodel.onlineclass.RunningClassModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.di.AppComponentImpl

class MainViewModel : ViewModel() {
    val repository: MainRepository = (MyApp.diComponent as AppComponentImpl).let {
        MainRepository(it.apiServiceProvider.get(), it.dbDaoProvider.get())
    }

    /** Refreshes the stored banners from the server; the observer reads them from the database. */
    fun getBanners(): LiveData<Resource<List<BannerModel>>> = liveData {
        try {
            // The list emitted is the server's, already saved with its shown flags.
            emit(Resource.success(repository.refreshBanners()))
        } catch (e: Exception) {
            emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
        }
    }

    fun getRunningClasses(): LiveData<Resource<List<RunningClassModel>>> = liveData {
        try {
            emit(Resource.success(repository.apiService.getRunningClass()))
        } catch (e: Exception) {
            emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
        }
    }
}
