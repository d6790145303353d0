/*
 * Saves a teacher's attendance list, either by sending it to a class-wise or subject-wise API
 * endpoint when online, or by storing it locally as an unsaved record when offline. The mode
 * string picks the endpoint online and is stored with the local record offline. Both paths emit a
 * success resource, and exceptions are mapped to an error resource.
 */
package dynamic.school.ui.teacher.attendance.addattendance

import android.content.Context.CONNECTIVITY_SERVICE
import android.net.ConnectivityManager
import androidx.lifecycle.LiveDataScope
import dynamic.school.MyApp
import dynamic.school.data.model.ApiCommonResponseModel
import dynamic.school.data.model.teachermodel.StudentAttendanceDbModel
import dynamic.school.data.model.teachermodel.StudentAttendanceModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper
import java.util.Locale

class SaveAttendanceLambda(
    private val attendanceMode: String,
    private val viewModel: AttendanceViewModel,
    private val attendanceList: List<StudentAttendanceModel>
) {
    suspend operator fun invoke(emitter: LiveDataScope<Resource<ApiCommonResponseModel>>) {
        try {
            // Connectivity is read through the app-wide context, and a missing active network is
            // treated as offline.
            val connectivityManager =
                MyApp.instance.getSystemService(CONNECTIVITY_SERVICE) as ConnectivityManager
            val activeNetwork = connectivityManager.activeNetworkInfo
            val isConnected = activeNetwork?.isConnected == true


            if (isConnected) {
                // Only the exact strings "class_wise" and "subject_wise" send anything; with any
                // other mode nothing is emitted while online.
                if (attendanceMode == "class_wise") {
                    val response =
                        viewModel.apiService.saveClassWiseStudentAttendance(
                            attendanceList
                        )
                    emitter.emit(Resource.success(response))
                } else if (attendanceMode == "subject_wise") {
                    val response = viewModel.apiService.saveSubjectWiseAttendance(attendanceList)
                    emitter.emit(Resource.success(response))
                }
            } else {
                // Offline: id is built from class, section, subject and the date digits
                val data = attendanceList[0]
                // The digits are joined, not added, section and subject padded to 3 and 4 digits so
                // that no two classes or sections read alike: class 1, section 2, subject 3 (0
                // class-wise) and forDate 2025-04-15 give 1002000320250415. Any leftover non-digit,
                // or a result beyond Long range, throws and is caught below.
                val attendanceId = ("" +
                        data.classId +
                        String.format(Locale.ENGLISH, "%03d%04d", data.sectionId, data.subjectId ?: 0) +
                        data.forDate.replace("-", "").replace(" ", "").trim()).toLong()

                // isSaved false marks the record as held only on the device, and saving the same
                // class, section, subject and date again yields the same id.
                val savedStudentAttendance = StudentAttendanceDbModel(
                    id = attendanceId,
                    timeStamp = System.currentTimeMillis(),
                    isSaved = false,
                    attendanceMode = attendanceMode,
                    data = attendanceList
                )
                viewModel.dbDao.addStudentAttendanceLocally(
                    savedStudentAttendance
                )
                // The local save is reported as a success too, so only the message tells it apart
                // from a server save.
                emitter.emit(
                    Resource.success(
                        ApiCommonResponseModel(
                            "Attendance Save Locally",
                            true
                        )
                    )
                )
            }
        } catch (e: Exception) {
            emitter.emit(ResourceErrorMapper.toErrorResource(e, Resource, null))
        }
    }
}
