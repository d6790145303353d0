package dynamic.school.data.enums

/** Whether a list of work set by teachers shows homework or assignments. */
enum class HomeWorkOrAssignment { HOMEWORK, ASSIGNMENT }
