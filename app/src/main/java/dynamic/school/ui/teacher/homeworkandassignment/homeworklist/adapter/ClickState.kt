package dynamic.school.ui.teacher.homeworkandassignment.homeworklist.adapter

/** Whether a class row's list of work is shown. */
enum class ClickState { OPEN, CLOSE }
