/*
 * Each method returns a new liveData builder. examTypeList runs GetExamTypeListCoroutine, which
 * catches its own exceptions and uses dbDao when offline. The other two methods run their
 * coroutines through guarded. apiService and dbDao must both be set before any of these LiveData
 * are observed.
 */
package dynamic.school.ui.teacher.resultdispatch

import androidx.lifecycle.LiveData
import androidx.lifecycle.LiveDataScope
import androidx.lifecycle.liveData
import dynamic.school.data.model.commonmodel.ExamTypeModel
import dynamic.school.data.model.teachermodel.ExamResultDispatchResponse
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper
import dynamic.school.ui.common.BaseViewModel

/**
 * The result dispatch's data; its apiService and dbDao are set by ResultDispatchFragment. The
 * dispatch coroutines pass on failures other than AppException; those become error resources here.
 */
class ResultDispatchViewModel : BaseViewModel() {
    fun examTypeList(): LiveData<Resource<List<ExamTypeModel>>> =
        liveData { GetExamTypeListCoroutine(this@ResultDispatchViewModel).execute(this) }

    fun resultDispatch(classId: Int, sectionId: Int, examTypeId: Int): LiveData<Resource<List<ExamResultDispatchResponse>>> =
        liveData { guarded(this) { GetExamResultDispatchCoroutine(this@ResultDispatchViewModel, classId, sectionId, examTypeId).execute(it) } }

    fun addResultDispatch(rows: List<ExamResultDispatchResponse>): LiveData<Resource<Any?>> =
        liveData { guarded(this) { AddExamResultDispatchCoroutine(this@ResultDispatchViewModel, rows.map { row -> row.asParam() }).execute(it) } }

    /**
     * Any Exception the block throws becomes one error Resource, emitted on the same scope. Values
     * the block emitted before the failure have already been sent.
     */
    private suspend fun <T> guarded(scope: LiveDataScope<Resource<T>>, block: suspend (LiveDataScope<Resource<T>>) -> Unit) {
        try {
            block(scope)
        } catch (e: Exception) {
            scope.emit(ResourceErrorMapper.toErrorResource(e, Resource, null))
        }
    }
}
