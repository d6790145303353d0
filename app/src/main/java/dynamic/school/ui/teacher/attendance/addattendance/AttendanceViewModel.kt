package dynamic.school.ui.teacher.attendance.addattendance

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import dynamic.school.data.model.ApiCommonResponseModel
import dynamic.school.data.model.commonmodel.ClassSectionPojo
import dynamic.school.data.model.teachermodel.ClassSectionReqModel
import dynamic.school.data.model.teachermodel.GetStudentAttReqModel
import dynamic.school.data.model.teachermodel.StudentAttendanceModel
import dynamic.school.data.model.teachermodel.StudentListRequestModel
import dynamic.school.data.model.teachermodel.StudentListResModel
import dynamic.school.data.model.teachermodel.SubjectModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.common.BaseViewModel
import kotlinx.coroutines.Dispatchers

/**
 * The add-attendance screen's data. Its LiveData carry plain lists: a failed load gives an empty
 * (or null) list.
 */
class AttendanceViewModel : BaseViewModel() {

    /** The class/section pairs of which the teacher is class teacher. */
    fun getClassSections(): LiveData<List<ClassSectionPojo>> =
        liveData<Resource<Any>> { ClassForClassTeacherContinuation(this@AttendanceViewModel) }
            .map { resource -> (resource.data as? List<*>)?.filterIsInstance<ClassSectionPojo>() ?: emptyList() }

    fun getSubjectList(classSectionReq: ClassSectionReqModel): LiveData<List<SubjectModel>?> =
        liveData { GetSubjectListLambda(this@AttendanceViewModel, classSectionReq)(this) }
            .map { resource -> resource.data }

    fun getStudentList(studentListRequestModel: StudentListRequestModel): LiveData<List<StudentListResModel>?> =
        liveData<Resource<Any>> { StudentListContinuation(this@AttendanceViewModel, studentListRequestModel) }
            .map { resource -> (resource.data as? List<*>)?.filterIsInstance<StudentListResModel>() }

    /** Sends the marked attendance ("class_wise" or "subject_wise"), or keeps it offline for the sync. */
    fun saveAttendance(attendanceMode: String, attendanceList: List<StudentAttendanceModel>): LiveData<Resource<ApiCommonResponseModel>> =
        liveData(Dispatchers.IO) { SaveAttendanceLambda(attendanceMode, this@AttendanceViewModel, attendanceList)(this) }

    /** The attendance already taken for the class, section (and subject) on the day. */
    fun getStudentAttendance(requestedType: String, request: GetStudentAttReqModel): LiveData<Resource<Any>> =
        liveData(Dispatchers.IO) { StudentAttendanceListContinuation(requestedType, this@AttendanceViewModel, request) }

    /** The school's class groups. */
    fun getClassGroupList(): LiveData<Resource<Any>> = liveData { ClassGroupListContinuation(this@AttendanceViewModel) }
}
