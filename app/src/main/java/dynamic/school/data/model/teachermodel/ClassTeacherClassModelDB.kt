package dynamic.school.data.model.teachermodel

import dynamic.school.data.model.commonmodel.ClassSectionPojo

/**
 * The list may be null, which differs from empty; check before use.
 */
data class ClassTeacherClassModelDB(
    val tableId : Int = 0,
    val classSectionPojoList: List<ClassSectionPojo>?
)
