/*
 * Implements the (LessonItem) -> Unit function type, so an instance can be passed wherever a
 * lesson callback lambda is expected.
 */
package dynamic.school.ui.teacher.lms

import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import dynamic.school.data.model.teachermodel.lessonplan.LessonPlanByClassSubjectResponse.LessonItem
import dynamic.school.re.zisHetPip2.R

/** A tapped lesson of the LMS list opens its details. */
class TeacherLmsClickHandler(private val fragment: TeacherLmsFragment) : (LessonItem) -> Unit {
    /**
     * The lesson goes under "lesson", the key the details screen reads back with getSerializable.
     */
    override fun invoke(lesson: LessonItem) =
        fragment.findNavController().navigate(R.id.action_teacherLmsFragment_to_fragmentTeacherLmsDetail, bundleOf("lesson" to lesson))
}
