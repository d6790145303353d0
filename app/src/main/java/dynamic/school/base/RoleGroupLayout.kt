package dynamic.school.base

import android.content.Context
import android.util.AttributeSet
import android.widget.LinearLayout

/**
 * A part of the shared home layout that only one user group sees: its android:tag names the group
 * ("admin", "teacher", "student"), or "guest" for the pre-login dashboard.
 */
class RoleGroupLayout(context: Context, attrs: AttributeSet?) : LinearLayout(context, attrs) {
    init {
        val group = UserSession.loginResponse?.userGroup ?: "guest"
        visibility = if (group.equals(tag as String?, ignoreCase = true)) VISIBLE else GONE
    }
}
