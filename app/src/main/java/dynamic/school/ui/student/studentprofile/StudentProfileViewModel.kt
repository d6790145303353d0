/*
 * Exposes the student profile screen's server calls as LiveData built with liveData on
 * Dispatchers.IO, so each request runs off the main thread once the LiveData has an active
 * observer. The profile and fee details come back as Resource. Attendance, fee summary and castes
 * pass through successes, which forwards only data and logs the rest. Updates return Resource, and
 * the two uploads are mapped by outcome into a success flag with a payload. The coroutine classes
 * take this view model to reach its apiService and emit into the scope they are handed.
 */
package dynamic.school.ui.student.studentprofile

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import dynamic.school.data.model.CasteModel
import dynamic.school.data.model.studentmodel.FeeDetailsModel
import dynamic.school.data.model.studentmodel.FeeSummaryModel
import dynamic.school.data.model.studentmodel.StudentAttParam
import dynamic.school.data.model.studentmodel.StudentGetAttendanceResponse
import dynamic.school.data.model.studentmodel.StudentProfileResModel
import dynamic.school.data.model.studentmodel.editstdprofile.StdUpdateContactInfo
import dynamic.school.data.model.studentmodel.editstdprofile.StdUpdateParentDetails
import dynamic.school.data.model.studentmodel.editstdprofile.StdUpdatePermanentAddress
import dynamic.school.data.model.studentmodel.editstdprofile.StdUpdatePersonalInfo
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper
import dynamic.school.ui.common.BaseViewModel
import dynamic.school.ui.common.resourceLiveData
import kotlinx.coroutines.Dispatchers
import dynamic.school.ui.prelogin.preloginhome.ErrorLogObserver
import java.io.File

class StudentProfileViewModel : BaseViewModel() {

    /**
     * Each call builds a new LiveData and so sends a new request; a thrown exception is emitted as
     * an error Resource.
     */
    fun getStudentProfile(): LiveData<Resource<StudentProfileResModel>> =liveData(Dispatchers.IO) {
        try {
            val result = apiService.getStudentProfile()
            emit(
                Resource.success(result)
            )
        } catch (e: Exception) {
            emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
        }
    }

    /** The attendance of a Nepali year or month; a failed request is logged and gives nothing. */
    fun getStudentAttendance(param: StudentAttParam): LiveData<StudentGetAttendanceResponse> =
        successes { GetAttendanceCoroutine(this, param)(it) }

    /** The fee totals; a failed request is logged and gives nothing. */
    fun getFeeSummary(): LiveData<FeeSummaryModel> = successes { GetFeeSummaryCoroutine(this)(it) }

    /** The fee lines, or the error that kept them. */
    fun getFeeDetails(): LiveData<Resource<List<FeeDetailsModel>>> = resourceLiveData { apiService.getFeeDetails() }

    /**
     * As with attendance and the fee summary, a failed request is logged and yields no value.
     */
    fun getCasteList(): LiveData<List<CasteModel>> = successes { GetCasteListCoroutine(this)(it) }

    /** Each update gives the server's answer, or the error that refused it. */
    fun updateContactInfo(info: StdUpdateContactInfo): LiveData<Resource<*>> =
        liveData(Dispatchers.IO) { UpdateContactInfoCoroutine(this@StudentProfileViewModel, info)(this) }

    fun updateParentDetails(details: StdUpdateParentDetails): LiveData<Resource<Any>> =
        liveData(Dispatchers.IO) { UpdateParentDetailsCoroutine(this@StudentProfileViewModel, details)(this) }

    fun updatePermanentAddress(address: StdUpdatePermanentAddress): LiveData<Resource<Any>> =
        liveData(Dispatchers.IO) { UpdatePermanentDetailsCoroutine(this@StudentProfileViewModel, address)(this) }

    fun updatePersonalInfo(info: StdUpdatePersonalInfo): LiveData<Resource<Any>> =
        liveData(Dispatchers.IO) { UpdatePersonalInfoCoroutine(this@StudentProfileViewModel, info)(this) }

    /** Whether the upload succeeded, with the server's answer or the error. */
    fun uploadProfilePic(file: File): LiveData<Pair<Boolean, Any?>> =
        liveData(Dispatchers.IO) { UpdateStudentProfilePhotoCoroutine(file, this@StudentProfileViewModel)(this) }.map(::outcome)

    fun uploadSignature(file: File): LiveData<Pair<Boolean, Any?>> =
        liveData(Dispatchers.IO) { UpdateStudentSignatureCoroutine(file, this@StudentProfileViewModel)(this) }.map(::outcome)

    /**
     * Example: a SUCCESS Resource with data gives (true, data); an error Resource with null data
     * gives (false, exception); a SUCCESS with null data gives (true, exception), which may be
     * null.
     */
    private fun outcome(it: Resource<*>): Pair<Boolean, Any?> =
        (it.status == Resource.Status.SUCCESS) to (it.data ?: it.exception)

    /** The data of the successful Resources that [load] emits. */
    @Suppress("UNCHECKED_CAST")
    private fun <T> successes(load: suspend (LiveDataScope<Resource<*>>) -> Unit): LiveData<T> =
        MediatorLiveData<T>().apply {
            // The inner liveData is observed only while this mediator is active, so the request
            // starts once the mediator gets an observer.
            addSource(liveData(Dispatchers.IO) { load(this) }) {
                // Any Resource with null data, failed or not, goes to the logger instead of
                // becoming the value; the cast to T is unchecked, so the caller's T must match
                // what load emits.
                if (it.data != null) value = it.data as T else ErrorLogObserver.STUDENT_PROFILE_LOGGER.onChanged(it)
            }
        }
}
