/*
 * Room entity that stores a whole student list as one row of student_list_table.
 */
package dynamic.school.data.model.teachermodel

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A tableId of 0 lets Room generate the key on insert, and Room can store the list column only
 * through a registered TypeConverter.
 */
@Entity(tableName = "student_list_table")
data class StudentListResDbModel(
    @PrimaryKey(autoGenerate = true)
    val tableId:Int=0,
    @ColumnInfo(name = "student_list")
    val studentList: List<StudentListResModel>?)
