/*
 * ProfileUpdateTask is itself a suspend function of a LiveDataScope, so an instance can be handed
 * to a liveData builder as its block. It runs its send lambda once and emits either success with
 * the server's answer or the mapped error. The four subclasses only choose which apiService update
 * is called with which body.
 */
package dynamic.school.ui.teacher.teacherdetails

import androidx.lifecycle.LiveDataScope
import dynamic.school.data.model.ApiCommonResponseModel
import dynamic.school.data.model.teachermodel.updateprofile.UpdateCitDetails
import dynamic.school.data.model.teachermodel.updateprofile.UpdateTeacherPermanentAddress
import dynamic.school.data.model.teachermodel.updateprofile.UpdateTeacherPersonalInfo
import dynamic.school.data.model.teachermodel.updateprofile.UpdateTeacherTemporaryAddress
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper

/** The body of one of the four updates that the profile form's save sends: the server's answer, or the error. */
open class ProfileUpdateTask(
    private val send: suspend () -> ApiCommonResponseModel
) : suspend (LiveDataScope<@JvmSuppressWildcards Resource<ApiCommonResponseModel>>) -> Unit {

    /**
     * Exactly one value is emitted on each run: success or error, never both.
     */
    override suspend fun invoke(scope: LiveDataScope<Resource<ApiCommonResponseModel>>) {
        try {
            scope.emit(Resource.success(send()))
        } catch (e: Exception) {
            // Only Exception subclasses are mapped here; an Error still propagates.
            scope.emit(ResourceErrorMapper.toErrorResource(e, Resource, null))
        }
    }
}

/**
 * apiService is read inside the lambda when the task runs, so it must be set on the view model by
 * then, not when the task is built.
 */
class UpdatePersonalInfoTask(viewModel: TeacherDetailsViewModel, info: UpdateTeacherPersonalInfo) :
    ProfileUpdateTask({ viewModel.apiService.updateTeacherPersonalInfo(info) })

class UpdateTemporaryAddressTask(viewModel: TeacherDetailsViewModel, address: UpdateTeacherTemporaryAddress) :
    ProfileUpdateTask({ viewModel.apiService.updateTeacherTemporaryAddress(address) })

class UpdatePermanentAddressTask(viewModel: TeacherDetailsViewModel, address: UpdateTeacherPermanentAddress) :
    ProfileUpdateTask({ viewModel.apiService.updateTeacherPermanentAddress(address) })

class UpdateCitDetailsTask(viewModel: TeacherDetailsViewModel, details: UpdateCitDetails) :
    ProfileUpdateTask({ viewModel.apiService.updateTeacherCitDetails(details) })
