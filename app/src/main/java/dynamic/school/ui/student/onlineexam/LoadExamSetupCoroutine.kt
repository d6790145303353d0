package dynamic.school.ui.student.onlineexam

import androidx.lifecycle.LiveDataScope
import dynamic.school.data.model.commonmodel.onlineexam.ExamSetUpIdModel
import dynamic.school.data.model.commonmodel.onlineexam.OnlineExamSetupModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper

/** Loads the setup of one online exam and emits it, or the error, into the given LiveData scope. */
class LoadExamSetupCoroutine(val viewModel: OnlineExamViewModel, val examSetUpIdModel: ExamSetUpIdModel) {
    suspend operator fun invoke(liveData: LiveDataScope<Resource<OnlineExamSetupModel>>) {
        liveData.emit(Resource.loading(null))
        try {
            liveData.emit(Resource.success(viewModel.apiService.getOnlineExamSetup(examSetUpIdModel)))
        } catch (e: Exception) {
            liveData.emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
        }
    }
}
