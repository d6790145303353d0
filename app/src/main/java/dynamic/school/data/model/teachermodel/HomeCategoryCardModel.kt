package dynamic.school.data.model.teachermodel

import androidx.annotation.ColorRes
import androidx.annotation.StringRes

/** A category card of a home screen: its title and the colour of its bar, as resource ids. */
data class HomeCategoryCardModel(
    @StringRes val title: Int,
    @ColorRes val color: Int
)
