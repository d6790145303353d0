/*
 * Loads the students for one class and section selection. When a network is connected, it asks the
 * API service with the request model. Otherwise it filters the cached list read from the DAO. The
 * result, or a mapped error, is emitted into the LiveData scope as a resource.
 */
package dynamic.school.ui.teacher.studentlist

import android.net.ConnectivityManager
import android.content.Context
import androidx.lifecycle.LiveDataScope
import dynamic.school.MyApp
import dynamic.school.data.model.teachermodel.StudentListRequestModel
import dynamic.school.data.model.teachermodel.StudentListResDbModel
import dynamic.school.data.model.teachermodel.StudentListResModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper

class GetStudentListContinuation(private val viewModel: StudentListViewModel, private val requestModel: StudentListRequestModel) {

    suspend operator fun invoke(scope: LiveDataScope<Resource<Any?>?>) {
        try {
            val connMgr = MyApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            val networkInfo = connMgr.activeNetworkInfo
            // A null active network, or one that is not connected, sends the call to the cache
            // branch.
            if (networkInfo != null && networkInfo.isConnected) {
                val response = viewModel.apiService.getStudentList(requestModel)
                scope.emit(Resource.success(response))
            } else {
                // Offline: filter the cached students by the requested class and sections
                val dbStudentList: StudentListResDbModel? = viewModel.dbDao.getStudentList()
                val cachedStudents = dbStudentList?.studentList
                // When nothing is cached, nothing is emitted, so the observer gets no value for
                // this call.
                if (cachedStudents != null) {
                    val studentInSection: MutableList<StudentListResModel?> = ArrayList()
                    for (studentModel in cachedStudents) {
                        // The numeric class id is turned into a string before it is compared with
                        // the request's classId.
                        if (studentModel.classId.toString() == requestModel.classId) {
                            // "0" selects every section; otherwise the student's section id must
                            // be one of sectionIdColl's comma-separated ids.
                            if (requestModel.sectionIdColl.equals("0") || requestModel.sectionIdColl.split(",").contains(
                                    studentModel.sectionId.toString())) {
                                // With sectionIdColl "2,5", a student in section 5 is kept and one
                                // in section 3 is skipped. Split does not trim spaces, so "2, 5"
                                // would not match section 5.
                                studentInSection.add(studentModel)
                            }
                        }
                    }
                    // The filtered list is emitted even when it is empty, and it still counts as a
                    // success.
                    scope.emit(Resource.success(studentInSection))
                }
            }
        } catch (exception: Exception) {
            scope.emit(ResourceErrorMapper.toErrorResource(exception, Resource.Companion, null))
        }
    }
}
