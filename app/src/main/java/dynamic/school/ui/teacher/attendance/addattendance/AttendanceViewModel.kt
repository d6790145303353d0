package dynamic.school.ui.teacher.attendance.addattendance

import androidx.lifecycle.LiveData
import androidx.lifecycle.liveData
import androidx.lifecycle.map
import dynamic.school.data.model.commonmodel.ClassSectionPojo
import dynamic.school.data.model.teachermodel.ClassSectionReqModel
import dynamic.school.data.model.teachermodel.StudentListRequestModel
import dynamic.school.data.model.teachermodel.StudentListResModel
import dynamic.school.data.model.teachermodel.SubjectModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.common.BaseViewModel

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
}
