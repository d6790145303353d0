package dynamic.school.ui.teacher.homeworkandassignment.checkhomework

import dynamic.school.base.BaseFragment

/** The teacher's check of a student's homework or assignment; its uploads report back here. */
open class CheckHomeworkFragment : BaseFragment()
