package dynamic.school.ui.teacher.marks.classtest

import dynamic.school.data.model.teachermodel.ClassSectionReqModel
import dynamic.school.data.model.teachermodel.ClassTestParam
import dynamic.school.ui.common.BaseViewModel
import dynamic.school.ui.common.resourceLiveData

/** The class test's data: the subjects of a class section, the kept marks of a test, and the marks saved. */
class ClassTestViewModel : BaseViewModel() {
    fun subjects(classId: Int, sectionId: Int) =
        resourceLiveData { apiService.getSubjectList(ClassSectionReqModel(classId.toString(), sectionId.toString())) }

    fun marks(param: ClassTestParam) = resourceLiveData { apiService.getClassTestMarks(param) }

    fun save(param: ClassTestParam) = resourceLiveData { apiService.saveClassTestMarks(param) }
}
