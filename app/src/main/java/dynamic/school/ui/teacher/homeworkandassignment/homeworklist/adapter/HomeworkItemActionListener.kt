/*
 * Forwards a tap on a nested entry as action code 2, which the action handler turns into the edit
 * screen for that item. The title "HomeWork List" selects homeWorkId, and any other title selects
 * assignmentId.
 */
package dynamic.school.ui.teacher.homeworkandassignment.homeworklist.adapter

import dynamic.school.utils.ListItemUtils

class HomeworkItemActionListener(
    val adapter : HomeworkStudentAdapter,
    val parentAdapter: HomeworkClassListAdapter
) : ListItemUtils.ItemClickCallback {

    override fun onItemClick(position : Int) {
        val item = adapter.items[position]

        val id = if (parentAdapter.title == "HomeWork List")
            item.homeWorkId
        else
            item.assignmentId

        parentAdapter.itemActionCallback.invoke(id, 2, item.isSubmissionRequired, item, ActionCallback(adapter, position))
    }
}
