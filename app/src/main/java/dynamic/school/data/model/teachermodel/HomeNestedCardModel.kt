package dynamic.school.data.model.teachermodel

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

/**
 * One entry of a home screen's menu: its title (a string resource id, which also tells the
 * screen where the entry leads), its icon, and the server's menu id (0 when it has none).
 */
data class HomeNestedCardModel(
    @StringRes val title: Int,
    @DrawableRes val icon: Int,
    val id: Int = 0
)
