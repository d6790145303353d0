package dynamic.school.data.model.teachermodel

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * One day's attendance of a class (or subject) saved while offline; isSaved turns true once it
 * has reached the server.
 */
@Entity(tableName = "student_attendance_table")
data class StudentAttendanceDbModel(
    @PrimaryKey
    val id: Long,
    val timeStamp: Long,
    val isSaved: Boolean,
    val attendanceMode: String,
    val data: List<StudentAttendanceModel>
)
