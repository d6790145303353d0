package dynamic.school.ui.teacher.home

import androidx.lifecycle.LiveDataScope
import dynamic.school.data.model.commonmodel.general.NoticeModel
import dynamic.school.data.model.teachermodel.ClassSectionListModel
import dynamic.school.data.model.teachermodel.ClassSectionReqModel
import dynamic.school.data.model.teachermodel.ClassTeacherClassModelDB
import dynamic.school.data.model.teachermodel.HomeCategoryCardModel
import dynamic.school.data.model.teachermodel.StudentListRequestModel
import dynamic.school.data.model.teachermodel.StudentListResDbModel
import dynamic.school.data.model.teachermodel.SubjectListDbModel
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.ui.ResourceErrorMapper

// The liveData blocks of the teacher home. Except for LoadCardsTask, each fetches something from
// the server, keeps it in the database for the teacher's screens to use offline (they read these
// tables when there is no network) and emits one Resource: the data, or the mapped error (the
// stored copy then stays as it was).

/** The home's category cards, shown again on every return to the home. */
class LoadCardsTask(
    private val viewModel: TeacherHomeViewModel
) : suspend (LiveDataScope<List<HomeCategoryCardModel>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<List<HomeCategoryCardModel>>) {
        scope.emit(viewModel.categories)
    }
}

/** The notice board, kept for the notice screen. */
class LoadNoticesTask(
    private val viewModel: TeacherHomeViewModel
) : suspend (LiveDataScope<Resource<List<NoticeModel>>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Resource<List<NoticeModel>>>) {
        try {
            val notices = viewModel.apiService.getNoticeList()
            viewModel.dbDao.deleteNoticeBoard()
            viewModel.dbDao.addNoticeBoard(notices)
            scope.emit(Resource.success(notices))
        } catch (e: Exception) {
            scope.emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
        }
    }
}

/** The students of [request] (class "0" and sections "0": all the teacher's students). */
class LoadStudentsTask(
    private val viewModel: TeacherHomeViewModel,
    private val request: StudentListRequestModel
) : suspend (LiveDataScope<Resource<Any?>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Resource<Any?>>) {
        try {
            val students = viewModel.apiService.getStudentList(request)
            viewModel.dbDao.deleteStudentList()
            viewModel.dbDao.addStudentList(StudentListResDbModel(studentList = students))
            scope.emit(Resource.success(students))
        } catch (e: Exception) {
            scope.emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
        }
    }
}

/** The classes and sections the teacher is class teacher of (class-wise attendance). */
class LoadClassTeacherClassesTask(
    private val viewModel: TeacherHomeViewModel
) : suspend (LiveDataScope<Resource<Any?>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Resource<Any?>>) {
        try {
            val classes = viewModel.apiService.getClassForClassTeacher()
            viewModel.dbDao.addClassesForClassTeacher(ClassTeacherClassModelDB(classSectionPojoList = classes))
            scope.emit(Resource.success(classes))
        } catch (e: Exception) {
            scope.emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
        }
    }
}

/** The classes and sections the teacher teaches (the class and section pickers). */
class LoadClassSectionsTask(
    private val viewModel: TeacherHomeViewModel
) : suspend (LiveDataScope<Resource<Any?>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Resource<Any?>>) {
        try {
            val response = viewModel.apiService.getClassSectionList()
            val classSections = ClassSectionListModel(classList = response.classList, sectionList = response.sectionList)
            viewModel.dbDao.addClassSectionList(classSections)
            scope.emit(Resource.success(classSections))
        } catch (e: Exception) {
            scope.emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
        }
    }
}

/** The school's events (the calendar). */
class LoadEventsTask(
    private val viewModel: TeacherHomeViewModel
) : suspend (LiveDataScope<Resource<Any?>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Resource<Any?>>) {
        try {
            val events = viewModel.apiService.getALLEvent()
            viewModel.dbDao.deleteAllSchoolEvent()
            viewModel.dbDao.insertUpdatedSchoolEvent(events)
            scope.emit(Resource.success(events))
        } catch (e: Exception) {
            scope.emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
        }
    }
}

/** The school's details (name, address, image). */
class LoadSchoolInfoTask(
    private val viewModel: TeacherHomeViewModel
) : suspend (LiveDataScope<Resource<Any?>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Resource<Any?>>) {
        try {
            val information = viewModel.apiService.getSchoolInformation()
            viewModel.dbDao.addSchoolInformation(information)
            scope.emit(Resource.success(information))
        } catch (e: Exception) {
            scope.emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
        }
    }
}

/** The subjects the teacher teaches, in every class and section (subject-wise attendance, marks). */
class LoadSubjectsTask(
    private val viewModel: TeacherHomeViewModel
) : suspend (LiveDataScope<Resource<Any?>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Resource<Any?>>) {
        try {
            val subjects = viewModel.apiService.getSubjectList(ClassSectionReqModel(classId = "0", sectionId = "0"))
            viewModel.dbDao.deleteSubjectList()
            viewModel.dbDao.addSubjectList(SubjectListDbModel(subjectList = subjects))
            scope.emit(Resource.success(subjects))
        } catch (e: Exception) {
            scope.emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
        }
    }
}
