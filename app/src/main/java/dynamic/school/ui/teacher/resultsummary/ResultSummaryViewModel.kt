/*
 * Every method returns a new LiveData whose block runs once it is observed. The first three pass
 * the block's scope to a coroutine object built with this view model, and groupObtainMark wraps
 * one apiService call in resourceLiveData.
 */
package dynamic.school.ui.teacher.resultsummary

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import dynamic.school.data.model.commonmodel.ExamTypeModel
import dynamic.school.data.model.teachermodel.GetObtainMarkParam
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.common.BaseViewModel
import dynamic.school.ui.common.resourceLiveData

/** The result summary's data; its apiService and dbDao are set by ResultSummaryFragment. */
class ResultSummaryViewModel : BaseViewModel() {
    fun examTypeList(): LiveData<Resource<List<ExamTypeModel?>>> =
        liveData { ExamTypeListCoroutine(this@ResultSummaryViewModel)(this) }

    fun examConfiguration(): LiveData<Resource<List<GetExamConfigurationModel?>>> =
        liveData { ExamConfigurationCoroutine(this@ResultSummaryViewModel)(this) }

    /**
     * A new LiveData for each call, so each reload of the fragment starts its own request with the
     * given parameters.
     */
    fun obtainMark(param: GetObtainMarkParam): LiveData<Resource<List<GetObtainMarkModel?>>> =
        liveData { ObtainMarkCoroutine(this@ResultSummaryViewModel, param)(this) }

    fun groupObtainMark(param: GetObtainMarkParam) = resourceLiveData { apiService.getGroupObtainMark(param) }
}
