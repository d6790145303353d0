package dynamic.school.utils

object ListItemUtils {
    /** Told which row of a list was acted on. */
    fun interface ItemClickCallback {
        fun onItemClick(position: Int)
    }
}
