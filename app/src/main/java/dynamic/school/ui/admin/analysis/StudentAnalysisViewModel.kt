/*
 * Wraps admin analysis requests as LiveData streams of Resource, where each stream runs one
 * ApiService call and emits its outcome. The student analysis request also posts its list into a
 * shared MutableLiveData, so observers can read the latest result apart from the returned stream.
 */
package dynamic.school.ui.admin.analysis

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import dynamic.school.data.model.adminmodel.AdminStudentListModel
import dynamic.school.data.model.adminmodel.StudentAnalysisModel
import dynamic.school.data.model.adminmodel.VehicleModel
import dynamic.school.data.remote.apiService.ApiService
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper
import dynamic.school.ui.common.resourceLiveData
import kotlinx.coroutines.Dispatchers

class StudentAnalysisViewModel : ViewModel() {

    /**
     * Must be assigned before any fetch runs; in fetchStudentAnalysis an unassigned access throws
     * inside the try and surfaces as an error resource.
     */
    lateinit var apiService: ApiService

    val studentAnalysisLiveData = MutableLiveData<List<StudentAnalysisModel>>()

    fun fetchStudentAnalysis(): LiveData<Resource<List<StudentAnalysisModel>>> = liveData(Dispatchers.IO) {
        try {
            val responseBody = apiService.getStudentAnalysis()
            // postValue is used because this block runs on Dispatchers.IO, off the main thread.
            studentAnalysisLiveData.postValue(responseBody)
            emit(Resource.success(responseBody))
        } catch (exception: Exception) {
            // On failure the shared list keeps its previous value.
            emit(ResourceErrorMapper.toErrorResource(exception, Resource.Companion, null))
        }
    }

    /** The school's students (the admin's student list). */
    fun fetchStudentList(): LiveData<Resource<AdminStudentListModel>> = resourceLiveData { apiService.getAdminStudentList() }

    /** The school's vehicles (the transport list). */
    fun fetchVehicleList(): LiveData<Resource<VehicleModel>> = resourceLiveData { apiService.getVehicleList() }
}
