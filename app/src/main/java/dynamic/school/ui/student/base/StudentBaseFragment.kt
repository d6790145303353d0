package dynamic.school.ui.student.base

import dynamic.school.base.BaseFragment

/** A screen of the student area; its name tags the sheets shown over the homework screens. */
open class StudentBaseFragment : BaseFragment()
