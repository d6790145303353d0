package dynamic.school.ui.teacher.hrm.monthlylog

/** One class of a class filter; [selected] marks the one chosen. */
data class ClassFilterItem(val className: String, var selected: Boolean)
