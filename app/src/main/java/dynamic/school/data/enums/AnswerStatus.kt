package dynamic.school.data.enums

/** Where a question of an online exam stands for the student. */
enum class AnswerStatus { ANSWERED, REPORTED, SKIPPED, PENDING }
