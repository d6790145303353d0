/*
 * Runs the teacher's homework and assignment requests for the screens. Each method returns a
 * LiveData whose block runs on the IO dispatcher once the LiveData becomes active. Every call
 * creates a new LiveData, so each call sends its own request. The fragments shown hand this view
 * model to MyApp.diComponent in onCreate, before they call any of these methods.
 */
package dynamic.school.ui.teacher.homeworkandassignment

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import dynamic.school.data.enums.HomeWorkOrAssignment
import dynamic.school.data.model.DateRangeModel
import dynamic.school.data.model.teachermodel.homework.EditHomeWorkParam
import dynamic.school.data.model.teachermodel.homework.HomeworkCheckParam
import dynamic.school.data.model.teachermodel.homework.HomeworkOrAssignmentListModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper
import dynamic.school.ui.common.BaseViewModel
import dynamic.school.ui.common.resourceLiveData
import kotlinx.coroutines.Dispatchers

/**
 * apiService comes from BaseViewModel. Nothing is cached here: every result goes straight to the
 * observer that asked for it.
 */
class HomeWorkViewModel : BaseViewModel() {

    /** The homework or assignments given within the range, grouped by class and section. */
    fun getHomeworkOrAssignmentList(hwOrAss: HomeWorkOrAssignment, range: DateRangeModel):
            LiveData<Resource<List<HomeworkOrAssignmentListModel>>> = liveData(Dispatchers.IO) {
        // Emits exactly one value, either a success holding the list or an error. No loading state
        // is emitted first, so observers only ever see the outcome.
        try {
            emit(Resource.success(
                if (hwOrAss == HomeWorkOrAssignment.HOMEWORK) apiService.getHomeWorkList(range) else apiService.getAssignmentList(range)
            ))
        } catch (e: Exception) {
            // Any exception thrown by the call becomes an error Resource through
            // ResourceErrorMapper, instead of escaping the coroutine.
            emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
        }
    }

    /**
     * The same kind switch picks the add endpoint. AddHomeworkFragment sends zero ids here for a
     * new work.
     */
    fun addHomeworkOrAssignment(hwOrAss: HomeWorkOrAssignment, param: EditHomeWorkParam): LiveData<Resource<Any?>> =
        liveData(Dispatchers.IO) {
            try {
                emit(Resource.success(
                    if (hwOrAss == HomeWorkOrAssignment.HOMEWORK) apiService.addHomework(param) else apiService.addAssignment(param)
                ))
            } catch (e: Exception) {
                emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
            }
        }

    /**
     * Edit, delete, the bulk check and assignment types pass the LiveData scope to top-level
     * coroutine functions, and those functions do the emitting.
     */
    fun editHomeworkOrAssignment(hwOrAss: HomeWorkOrAssignment, param: EditHomeWorkParam): LiveData<Resource<Any?>> =
        liveData(Dispatchers.IO) { editHomeworkOrAssignmentCoroutine(this, hwOrAss, param, this@HomeWorkViewModel) }

    fun deleteHomeworkOrAssignment(whichListCame: String, hwId: Int): LiveData<Resource<Any?>> =
        liveData(Dispatchers.IO) { deleteHomeworkOrAssignmentCoroutine(this, whichListCame, this@HomeWorkViewModel, hwId) }

    fun checkHomeworkClassWise(checkParams: List<HomeworkCheckParam?>?): LiveData<Resource<Any?>> =
        liveData(Dispatchers.IO) { checkHomeworkClassWiseCoroutine(this, checkParams, this@HomeWorkViewModel) }

    fun getAssignmentType(): LiveData<Resource<Any?>> =
        liveData(Dispatchers.IO) { getAssignmentTypeCoroutine(this, this@HomeWorkViewModel) }

    /** Each student of the work's class with what was handed in and its check; type "HomeWork List" or "Assignment List". */
    fun getHomeworkDetails(type: String, id: Int) = resourceLiveData { apiService.getHomeworkDetails(type, id) }
}
