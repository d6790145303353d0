package dynamic.school.data.model.studentmodel

import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * The menu ids (HomeNestedCardModel.id) the server allows a user to open (api/MenuPermission),
 * kept one row per user, a later sync replacing the earlier one.
 */
@Entity(tableName = "menu_permission_table")
data class StudentMenuPermissionModel(
    @PrimaryKey
    val userId: String,
    val menuIds: List<Int>
)
