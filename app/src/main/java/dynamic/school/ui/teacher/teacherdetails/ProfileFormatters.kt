package dynamic.school.ui.teacher.teacherdetails

import dynamic.school.data.model.teachermodel.TeacherProfileResModel.QualificationColl
import dynamic.school.data.model.teachermodel.TeacherProfileResModel.WorkExperienceColl

/** A qualification as the profile's card lists it: its degree. */
object QualificationFormatter : (QualificationColl) -> CharSequence {
    override fun invoke(item: QualificationColl): CharSequence = item.degreeName.orEmpty()
}

/** A work experience as the profile's card lists it, e.g. "Everest School (3 years)". */
object ExperienceFormatter : (WorkExperienceColl) -> CharSequence {
    override fun invoke(item: WorkExperienceColl): CharSequence = "${item.organization} (${item.years} years)"
}
