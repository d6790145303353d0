/*
 * Lets a summary row reuse HomeworkStudentAdapter: every row tap runs the same onClick whatever
 * its position, and Check keeps the inherited no-op.
 */
package dynamic.school.ui.teacher.homeworkandassignment.homeworksummary

import dynamic.school.ui.teacher.homeworkandassignment.homeworklist.adapter.HomeworkListAction
import dynamic.school.ui.teacher.homeworkandassignment.homeworklist.adapter.HomeworkStudentAdapter

/** A tap on a summary row runs onClick. */
class SummaryItemAction(private val onClick: () -> Unit) : HomeworkListAction() {
    override fun onItemClick(adapter: HomeworkStudentAdapter, position: Int) = onClick()
}
