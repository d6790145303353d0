package dynamic.school.data.model.teachermodel.marksentry

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * Marks saved while offline, keyed by exam type, subject and paper; isSaved turns true once the
 * sync worker has uploaded them by their entry type.
 */
@Entity(tableName = "marks_entry_table")
data class AddMarksDbModel(
    @PrimaryKey
    val id: Long,
    val timeStamp: Long,
    val isSaved: Boolean,
    val entryType: MarkEntryType,
    val data: List<AddMarksModel>
)
