package dynamic.school.ui.teacher.home

import android.view.View
import dynamic.school.re.zisHetPip2.R

/**
 * The quick buttons of the teacher home; [button] says which: 0 attendance, 1 timetable,
 * 2 notices, 3 results. Each opens the same screen as its menu entry.
 */
class HomeClickListener(
    private val fragment: TeacherHomeFragment,
    private val button: Int
) : View.OnClickListener {

    override fun onClick(v: View?) {
        val menuId = when (button) {
            0 -> R.string.t_student_Attendance
            1 -> R.string.t_academics_TimeTable
            2 -> R.string.t_who_NoticeBoard
            3 -> R.string.t_exam_ResultSummary
            else -> return
        }
        TeacherHomeFragment.navigateByMenuId(fragment, menuId)
    }
}
