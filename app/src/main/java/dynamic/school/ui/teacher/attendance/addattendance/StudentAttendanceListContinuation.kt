/*
 * Loads a student attendance sheet, either class-wise or subject-wise, into a LiveData builder.
 * Offline, it builds a numeric key from the request's class, section, subject and date. It then
 * reads the cached attendance of the requested type from the local DAO and maps its rows into
 * StudentAttFetchResModel. Online, the request type picks which API endpoint receives the request
 * model. Exceptions from either path are emitted as error resources.
 */
package dynamic.school.ui.teacher.attendance.addattendance

import android.content.Context
import android.net.ConnectivityManager
import androidx.lifecycle.LiveDataScope
import dynamic.school.MyApp
import dynamic.school.data.model.teachermodel.GetStudentAttReqModel
import dynamic.school.data.model.teachermodel.StudentAttFetchResModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper
import java.util.Locale

suspend fun LiveDataScope<Resource<Any>>.StudentAttendanceListContinuation(requestedType: String,viewModel: AttendanceViewModel,data: GetStudentAttReqModel) {
    try {
        val connectivityManager =
            MyApp.instance.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager

        val activeNetwork = connectivityManager.activeNetworkInfo
        if (activeNetwork?.isConnected != true) {
            // The cache key (as SaveAttendanceLambda's) is the class, section (3 digits) and subject (4 digits, 0 class-wise) IDs joined as text, then the date
            // without dashes or spaces; e.g. class 3, section 1, subject 12 give the prefix
            // "30010012".
            val att_id_str = "" + data.classId + String.format(Locale.ENGLISH, "%03d%04d", data.sectionId, data.subjectId ?: 0) +
                    data.forDate.replace("-", "").replace(" ", "").trim()
            // The key text is parsed as a Long, so a non-digit left in forDate makes toLong throw,
            // and the catch turns that into an error resource.
            val dataList = viewModel.dbDao.getFilterStudentAttendance(requestedType,att_id_str.toLong())
            var attList: List<StudentAttFetchResModel> = emptyList()
            // Only the first matching cached record is used; with no record, an empty list is
            // emitted rather than an error.
            if (!dataList.isNullOrEmpty()) {
                attList =
                    dataList[0].data.map {
                        // Each cached row is rebuilt with the literal "local" and true in its last
                        // two fields.
                        StudentAttFetchResModel(
                            it.studentId,
                            it.attendance,
                            it.lateMin,
                            it.remarks,
                            "local",
                            true
                        )
                    } ?: emptyList()
            }
            emit(Resource.success(attList))
        } else {
            // A requestedType other than these two matches neither branch, so nothing is emitted
            // when online.
            when (requestedType) {
                "class_wise" -> {
                    val response = viewModel.apiService.getClassWiseAtt(data)
                    emit(Resource.success(response))

                }
                "subject_wise" -> {
                    val response = viewModel.apiService.getSubjectWiseAtt(data)
                    emit(Resource.success(response))
                }
            }

        }
    } catch (exception: Exception) {
        emit(ResourceErrorMapper.toErrorResource(exception, Resource.Companion, null))
    }
}
