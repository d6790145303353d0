/*
 * Stores a nullable list of ClassSectionPojo as one Room row in class_teacher_class_table, keyed
 * by tableId, which defaults to 0.
 */
package dynamic.school.data.model.teachermodel

import androidx.room.Entity
import androidx.room.PrimaryKey
import dynamic.school.data.model.commonmodel.ClassSectionPojo

@Entity(tableName = "class_teacher_class_table")
data class ClassTeacherClassModelDB(
    @PrimaryKey
    val tableId : Int = 0,
    val classSectionPojoList: List<ClassSectionPojo>?
)
