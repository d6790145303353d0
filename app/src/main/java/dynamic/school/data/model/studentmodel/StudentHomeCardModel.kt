package dynamic.school.data.model.studentmodel

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/**
 * The counters of the student home (api/StudentHomeCard): the student's complaints, homework and
 * days present. Kept one row per user, a later fetch replacing the earlier one.
 */
@Entity(tableName = "student_home_card_table")
data class StudentHomeCardModel(
    @PrimaryKey
    @SerializedName("UserId")
    val userId: String,
    @SerializedName("Complaint")
    val complaint: Int,
    @SerializedName("HomeWork")
    val homeWork: Int,
    @SerializedName("Attendance")
    val attendance: Int
)
