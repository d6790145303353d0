/*
 * Turns taps on homework list entries into navigation or an options sheet. The handler is itself a
 * five-argument function, so adapters can hold it as a plain callback and pass it an id, an action
 * code, the submission flag, the item and a result callback. Code 0 opens a details list or a
 * class-wise check screen. Code 1 stores the callback and id on the fragment before showing the
 * bottom sheet. Code 2 opens the edit screen for a non-null item.
 */
package dynamic.school.ui.teacher.homeworkandassignment.homeworklist

import android.os.Bundle
import android.os.Parcelable
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import dynamic.school.data.enums.EditDelete
import dynamic.school.data.enums.HomeWorkOrAssignment
import dynamic.school.data.model.teachermodel.homework.HomeworkOrAssignmentListModel
import dynamic.school.re.zisHetPip2.R
import dynamic.school.ui.common.bottomsheets.HomeworkTypeBottomSheet
import java.io.Serializable

/**
 * typeValue goes untyped into the details-list bundle, while assignment is sent to both the check
 * screen and the edit screen.
 */
class HomeworkListActionHandler(
    private val fragment: HomeworkListFragment,
    private val typeValue: Any,
    private val assignment: HomeWorkOrAssignment,
) : (Int, Int, Boolean, HomeworkOrAssignmentListModel.DataColl?, (EditDelete, Boolean, String) -> Unit) -> Unit {

    override fun invoke(
        id: Int,
        action: Int,
        isSubmissionRequired: Boolean,
        item: HomeworkOrAssignmentListModel.DataColl?,
        callback: (EditDelete, Boolean, String) -> Unit
    ) {
        // action: 0 = open the item, 1 = show the options sheet, 2 = navigate with the selected item
        when (action) {
            0 -> {
                // When isSubmissionRequired is true, this opens the details
                // list for the id instead of the class-wise check screen.
                if (isSubmissionRequired) {
                    fragment.findNavController()
                        .navigate(
                            R.id.action_assignmentListFragment_to_homeworkDetailsListFragment,
                            bundleOf(
                                "type_hw_or_assignment_201" to typeValue,
                                "homework_id" to id
                            )
                        )
                    // Returning here keeps the class-wise navigation below from also running for
                    // the same tap.
                    return
                }

                fragment.findNavController()
                    .navigate(
                        R.id.action_assignmentListFragment_to_homeworkCheckClassWiseBulk,
                        Bundle().apply {
                            putInt("id", id)
                            // Check the type of assignment and put it accordingly
                            when {
                                // The branch is chosen from the declared class of
                                // HomeWorkOrAssignment, not from the value, so the same branch
                                // runs on every call, and the cast depends on that class check.
                                Parcelable::class.java.isAssignableFrom(HomeWorkOrAssignment::class.java) -> {
                                    putParcelable("hwOrAssignment", assignment as Parcelable)
                                }
                                Serializable::class.java.isAssignableFrom(HomeWorkOrAssignment::class.java) -> {
                                    putSerializable("hwOrAssignment", assignment as Serializable)
                                }
                                else -> throw UnsupportedOperationException(HomeWorkOrAssignment::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                            }
                        }
                    )
                return
            }

            1 -> {
                // These are stored on the fragment before the sheet opens because the sheet only
                // receives the fragment as its target, with request code 1, and carries neither
                // the id nor the callback.
                fragment.pendingCallback = callback
                fragment.pendingId = id
                val bottomSheet = HomeworkTypeBottomSheet()
                bottomSheet.setTargetFragment(fragment, 1)
                // With no fragment manager the sheet is not shown, but the pending callback and id
                // stay set.
                fragment.fragmentManager?.let {
                    val tag = HomeworkListFragment::class.simpleName
                    bottomSheet.show(it, tag)
                }
            }

            2 -> {
                // A null item makes this action do nothing.
                item?.let {
                    fragment.findNavController().navigate(HomeworkEditDirections(assignment, true, it))
                }
            }
        }
    }
}
