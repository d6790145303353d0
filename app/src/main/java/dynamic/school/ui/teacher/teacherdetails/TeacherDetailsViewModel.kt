/*
 * Exposes two network reads, the teacher profile and the caste list, as LiveData that each emit
 * one Resource. The Resource is either a success wrapping the ApiService result or what
 * ResourceErrorMapper builds from the thrown exception. apiService is field-injected from outside,
 * so it must be set before either LiveData gets an observer.
 */
package dynamic.school.ui.teacher.teacherdetails

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import dynamic.school.data.model.teachermodel.TeacherProfileResModel
import dynamic.school.data.remote.apiService.ApiService
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper
import javax.inject.Inject
import kotlinx.coroutines.Dispatchers

class TeacherDetailsViewModel : ViewModel() {

    @Inject
    lateinit var apiService: ApiService


    /**
     * Each call builds a new LiveData whose block runs on Dispatchers.IO only once it has an
     * active observer, so calling twice sends two requests.
     */
    fun getTeacherDetails(): LiveData<Resource<TeacherProfileResModel>> = liveData(Dispatchers.IO) {
        try {
            val data = apiService.getTeacherProfile()
            emit(Resource.success(data))

        } catch (e: Exception) {
            val resource = Resource.Companion
            emit(
                ResourceErrorMapper.toErrorResource(
                    e,
                    resource,
                    null
                )
            )
        }
    }

    fun getCasteList() = liveData(Dispatchers.IO) {
        try {
            val data = apiService.getCasteList()
            emit(Resource.success(data))
        } catch (e: Exception) {
            val resource = Resource.Companion
            emit(
                ResourceErrorMapper.toErrorResource(e, resource, null)
            )
        }
    }


}
