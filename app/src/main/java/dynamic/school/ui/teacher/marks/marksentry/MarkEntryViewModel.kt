/*
 * Exposes each request of the mark-entry screen as a LiveData from the liveData builder, so the
 * request runs once the result is observed. Several requests are delegated to coroutine classes
 * that receive this view model for its apiService and dbDao. The rest call apiService directly
 * here and turn any exception into an error Resource through ResourceErrorMapper.
 */
package dynamic.school.ui.teacher.marks.marksentry

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import dynamic.school.data.model.ApiCommonResponseModel
import dynamic.school.data.model.ExamTypeIdModel
import dynamic.school.data.model.commonmodel.ExamTypeModel
import dynamic.school.data.model.teachermodel.ClassSectionReqModel
import dynamic.school.data.model.teachermodel.SubjectModel
import dynamic.school.data.model.teachermodel.marksentry.AddMarksModel
import dynamic.school.data.model.teachermodel.marksentry.GetCasTypeListParam
import dynamic.school.data.model.teachermodel.marksentry.MarkEntryType
import dynamic.school.data.model.teachermodel.marksentry.StudentForMarksReqParam
import dynamic.school.data.model.teachermodel.marksentry.StudentWithMarksModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper
import dynamic.school.ui.common.BaseViewModel

/**
 * The mark-entry screen's data; its apiService and dbDao are set by MarkEntryFragment.
 */
class MarkEntryViewModel : BaseViewModel() {

    fun obtainExamTypeList(): LiveData<Resource<Any>> =
        liveData { GetExamTypeListCoroutine(this@MarkEntryViewModel)(this) }

    fun fetchCasType(param: GetCasTypeListParam): LiveData<Resource<Any>> =
        liveData { GetCasTypeListCoroutine(this@MarkEntryViewModel, param)(this) }

    fun fetchReExamTypeList(examTypeId: Int): LiveData<Resource<List<ExamTypeModel>>> = liveData {
        try {
            // Unlike the exam type list, this has no offline fallback; any failure, including
            // having no connection, is emitted as an error.
            emit(Resource.success(apiService.getReExamTypeList(ExamTypeIdModel(examTypeId, 0))))
        } catch (e: Exception) {
            emit(ResourceErrorMapper.toErrorResource(e, Resource, null))
        }
    }

    /** Whether marks of the exam (re-exam) type may be entered; CAS entry always may. */
    fun loadExamTypeDetails(markEntryType: MarkEntryType, examTypeIdModel: ExamTypeIdModel): LiveData<Resource<ApiCommonResponseModel>> =
        liveData { IsValidForMarksEntryCoroutine(markEntryType, this@MarkEntryViewModel, examTypeIdModel).run(this) }

    /** The students with the marks kept for the entry type: exam marks, re-exam marks or CAS marks. */
    fun loadStudentForMarks(
        markEntryType: MarkEntryType,
        studentForMarksReqParam: StudentForMarksReqParam
    ): LiveData<Resource<List<StudentWithMarksModel>>> = liveData {
        // The when is an exhaustive expression over MarkEntryType, so any new case must be handled
        // here.
        val param = when (markEntryType) {
            // Fields that don't belong to the mode are cleared before the request. A param with
            // reExamTypeId 3 and casTypeId 5 goes out as 0/null for MarkEntry, 3/null for
            // ReMarkEntry and 0/5 for CasMarkEntry.
            MarkEntryType.MarkEntry -> studentForMarksReqParam.copy(reExamTypeId = 0, casTypeId = null)
            MarkEntryType.ReMarkEntry -> studentForMarksReqParam.copy(casTypeId = null)
            is MarkEntryType.CasMarkEntry -> studentForMarksReqParam.copy(reExamTypeId = 0)
        }
        try {
            emit(Resource.success(apiService.getStudentForMarks(param)))
        } catch (e: Exception) {
            emit(ResourceErrorMapper.toErrorResource(e, Resource, null))
        }
    }

    fun uploadMarks(markEntryType: MarkEntryType, addMarksModel: List<AddMarksModel>): LiveData<Resource<ApiCommonResponseModel>> =
        liveData { AddMarksEntryCoroutine(markEntryType, this@MarkEntryViewModel, addMarksModel)(this) }

    fun fetchSubjectList(classSectionReq: ClassSectionReqModel): LiveData<Resource<List<SubjectModel>>> =
        liveData { GetSubjectListCoroutine(this@MarkEntryViewModel, classSectionReq).run(this) }
}
