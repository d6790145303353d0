/*
 * Holds online exam state and builds one LiveData per server call. The details observer stores the
 * loaded setup in examSetup, and the start button reads it back. Both get the same instance
 * because both use ViewModelProvider on the details fragment. Answer progress is kept in a
 * separate list that observers read.
 */
package dynamic.school.ui.student.onlineexam

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.liveData
import dynamic.school.data.model.ApiCommonResponseModel
import dynamic.school.data.model.commonmodel.onlineexam.ExamSetUpIdModel
import dynamic.school.data.model.commonmodel.onlineexam.OnlineExamAnswerStatusModel
import dynamic.school.data.model.commonmodel.onlineexam.OnlineExamModel
import dynamic.school.data.model.commonmodel.onlineexam.OnlineExamQuestionModel
import dynamic.school.data.model.commonmodel.onlineexam.OnlineExamSetupModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper
import dynamic.school.ui.common.BaseViewModel
import kotlinx.coroutines.Dispatchers

class OnlineExamViewModel : BaseViewModel() {
    /**
     * Writable only inside this class; observers get the read-only answerStatuses.
     */
    private val statuses = MutableLiveData<List<OnlineExamAnswerStatusModel>>()

    /** Where each question of the open exam stands, in question order. */
    val answerStatuses: LiveData<List<OnlineExamAnswerStatusModel>> get() = statuses

    /** The setup of the exam whose details are shown, once loaded. */
    var examSetup: OnlineExamSetupModel? = null

    fun updateAnswerStatus(list: ArrayList<OnlineExamAnswerStatusModel>) {
        // Uses setValue, so this must be called on the main thread.
        statuses.value = list
    }

    fun getOnlineExamList(): LiveData<Resource<List<OnlineExamModel>>> = load { apiService.getOnlineExamList() }

    fun getQuestions(examSetupId: Int): LiveData<Resource<List<OnlineExamQuestionModel>>> =
        load { apiService.getOnlineExamQuestions(ExamSetUpIdModel(examSetupId)) }

    fun submitExam(examSetupId: Int): LiveData<Resource<ApiCommonResponseModel>> =
        load { apiService.submitOnlineExam(ExamSetUpIdModel(examSetupId)) }

    /** On the IO dispatcher, so a result never reaches its observers while a fragment transaction runs. */
    private fun <T> load(call: suspend () -> T): LiveData<Resource<T>> = liveData(Dispatchers.IO) {
        emit(Resource.loading(null))
        try {
            emit(Resource.success(call()))
        } catch (e: Exception) {
            emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
        }
    }
}
