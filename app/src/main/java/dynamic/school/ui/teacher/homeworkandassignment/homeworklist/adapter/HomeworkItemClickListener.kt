/*
 * Forwards a tap on a nested entry as action code 1, so the handler opens the options sheet and
 * keeps the ClickCallback on the fragment. The id is chosen from the parent title, so only
 * "HomeWork List" sends homeWorkId.
 */
package dynamic.school.ui.teacher.homeworkandassignment.homeworklist.adapter

import dynamic.school.utils.ListItemUtils
import timber.log.Timber

class HomeworkItemClickListener(
    val adapter : HomeworkStudentAdapter,
    val parentAdapter : HomeworkClassListAdapter
) : ListItemUtils.ItemClickCallback {

    override fun onItemClick(position : Int) {
        Timber.d("i know you click me")
        val item = adapter.items[position]

        val id = if (parentAdapter.title == "HomeWork List")
            item.homeWorkId
        else
            item.assignmentId

        parentAdapter.itemActionCallback.invoke(id, 1, item.isSubmissionRequired, item, ClickCallback(adapter, position))
    }
}
