package dynamic.school.ui.teacher.homeworkandassignment.homeworklist

import android.os.Bundle
import androidx.navigation.NavDirections
import dynamic.school.data.enums.HomeWorkOrAssignment
import dynamic.school.data.model.teachermodel.homework.HomeworkOrAssignmentListModel
import dynamic.school.re.zisHetPip2.R

/** To the add/edit screen: which kind of work, whether one is edited, and that one (null when adding). */
class HomeworkEditDirections(
    private val hwOrAssignment: HomeWorkOrAssignment,
    private val isEdit: Boolean,
    private val homeworkData: HomeworkOrAssignmentListModel.DataColl?
) : NavDirections {
    override fun getActionId(): Int = R.id.action_assignmentListFragment_to_addHomeworkFragment

    override fun getArguments(): Bundle = Bundle().apply {
        putSerializable("hwOrAssignment", hwOrAssignment)
        putBoolean("isEdit", isEdit)
        putSerializable("homeworkData", homeworkData)
    }
}
