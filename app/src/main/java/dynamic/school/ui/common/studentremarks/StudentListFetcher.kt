/*
 * Loads students as StudentItem values and emits them once into a LiveData builder scope as a
 * Resource. Class teachers get the students of the first class and section returned by
 * getClassForClassTeacher, and everyone else gets the admin-wide list. Both branches map API rows
 * to the same five StudentItem fields, and any exception becomes a single error Resource instead.
 */
package dynamic.school.ui.common.studentremarks

import androidx.lifecycle.LiveDataScope
import dynamic.school.data.remote.apiresponse.Resource
import dynamic.school.data.model.teachermodel.StudentListRequestModel
import dynamic.school.ui.ResourceErrorMapper

/**
 * Implements the suspend function type itself, so an instance can be passed wherever a suspend
 * LiveDataScope block is expected.
 */
class StudentListFetcher(
    private val classTeacher: Boolean,
    private val viewModel: RemarksViewModel
) :
    suspend (LiveDataScope<Resource<List<StudentItem>>>) -> Unit {
    override suspend fun invoke(scope: LiveDataScope<Resource<List<StudentItem>>>) {
        try {
            // Picks the endpoint from the constructor flag; the viewModel only supplies apiService
            // here.
            if (classTeacher) {

                // If this list is empty, first() below throws NoSuchElementException, which the
                // catch turns into an error Resource.
                val classDetail =
                    viewModel.apiService.getClassForClassTeacher()

                // Students of the first class/section assigned to the class teacher
                val response = viewModel.apiService.getStudentList(
                    StudentListRequestModel(
                        classDetail.first().classId.toString(),
                        classDetail.first().sectionId.toString()
                    )
                ).map { studentListResult ->
                    StudentItem(
                        studId = studentListResult.studentId,
                        studentName = studentListResult.name,
                        className = studentListResult.className,
                        sectionName = studentListResult.sectionName,
                        rollNumber = studentListResult.rollNo,
                    )
                }
                scope.emit(Resource.success(response))
            } else {
                val response =
                    viewModel.apiService.getAdminStudentList().studentColl.map { studentListResult ->
                        StudentItem(
                            studId = studentListResult.studentId,
                            studentName = studentListResult.name,
                            className = studentListResult.className,
                            sectionName = studentListResult.sectionName,
                            rollNumber = studentListResult.rollNo,
                        )
                    }
                scope.emit(Resource.success(response))
            }
        } catch (e: Exception) {
            // Covers failures from either API call and from the mapping; the error Resource
            // carries null data.
            scope.emit(ResourceErrorMapper.toErrorResource(e, Resource.Companion, null))
        }
    }

}
