package dynamic.school.ui.admin.attendance.student

import android.view.View

object StudentAttendanceBinder {
    /** Runs action when view is tapped (kind 7, a list row). */
    @JvmStatic
    fun bind(action: () -> Unit, kind: Int, view: View) {
        view.setOnClickListener { action() }
    }
}
