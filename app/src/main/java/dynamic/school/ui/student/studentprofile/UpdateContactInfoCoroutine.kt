/*
 * Sends edited contact details to the server and emits the reply as a success Resource, or an
 * error Resource when the request throws, into the scope it is handed.
 */
package dynamic.school.ui.student.studentprofile

import androidx.lifecycle.LiveDataScope
import dynamic.school.data.model.studentmodel.editstdprofile.StdUpdateContactInfo
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper

class UpdateContactInfoCoroutine (
    private val viewModel: StudentProfileViewModel,
    private val contactInfo:StdUpdateContactInfo
){
    /**
     * Needs a LiveDataScope to emit into; StudentProfileViewModel.updateContactInfo calls it from
     * a liveData builder on Dispatchers.IO.
     */
    suspend operator fun invoke(liveDataScope: LiveDataScope<Resource<*>>) {
        try {
            val updateContactInfo = viewModel.apiService.updateContactInfo(contactInfo)
            liveDataScope.emit(
                Resource.success(
                    data = updateContactInfo
                )
            )
        } catch (e: Exception) {
            liveDataScope.emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
        }
    }
}
