package dynamic.school.data.model.teachermodel

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The cached subjects of the teacher, kept as one row holding the whole list.
 */
@Entity(tableName = "subject_list_table")
data class SubjectListDbModel(
    @PrimaryKey(autoGenerate = true)
    val tableId: Int = 0,
    val subjectList: List<SubjectModel>?
)
