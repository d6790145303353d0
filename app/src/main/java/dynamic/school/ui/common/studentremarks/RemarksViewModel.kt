/*
 * Builds one LiveData per remark request. Each hands this view model to a continuation or fetcher
 * class, which then runs with the builder's scope. Every call returns a new LiveData, so each
 * observation belongs to one request.
 */
package dynamic.school.ui.common.studentremarks

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import dynamic.school.data.model.teachermodel.AddRemarksRequestParam
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.common.BaseViewModel
import java.io.File

/**
 * The remark screens' requests. Each one runs its continuation or fetcher when its LiveData is
 * observed and delivers the single Resource that it emits.
 */
class RemarksViewModel : BaseViewModel() {

    fun getEmployeeList(): LiveData<Resource<Any?>> =
        liveData { GetEmployeeListContinuation(this@RemarksViewModel)(this) }

    fun getMyRemarks(type: String, empId: Int): LiveData<Resource<Any?>> =
        liveData { GetEmployeeRemarksContinuation(type, this@RemarksViewModel, empId)(this) }

    /**
     * Typed Resource<*>, so observers cast the data themselves.
     */
    fun getStudentRemarks(type: String, id: Int): LiveData<Resource<*>> =
        liveData { StudentRemarksFetcher(type, this@RemarksViewModel, id)(this) }

    /**
     * The only method here whose result type names its data, a List<StudentItem>. The other
     * methods return Any? or *.
     */
    fun getStudentList(isFromTeacher: Boolean): LiveData<Resource<List<StudentItem>>> =
        liveData { StudentListFetcher(isFromTeacher, this@RemarksViewModel)(this) }

    fun addStdRemarksFromTeacher(param: AddRemarksRequestParam, file: File?): LiveData<Resource<Any?>> =
        liveData { AddRemarksContinuation(param, file, this@RemarksViewModel)(this) }

    fun addEmpRemarksFromAdmin(param: AddRemarksRequestParam, file: File?): LiveData<Resource<Any?>> =
        liveData { AddEmployeeRemarksContinuation(param, file, this@RemarksViewModel)(this) }
}
