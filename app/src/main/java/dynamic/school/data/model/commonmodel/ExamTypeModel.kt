package dynamic.school.data.model.commonmodel

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName

/** An exam type (term exam, re-exam, ...) of the school; kept for offline use. */
@Entity(tableName = "exam_type_table")
data class ExamTypeModel(
    @PrimaryKey
    @SerializedName("ExamTypeId")
    val examTypeId: Int,
    @SerializedName("Name")
    val name: String?
)
