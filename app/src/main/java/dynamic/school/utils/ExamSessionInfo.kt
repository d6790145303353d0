package dynamic.school.utils

/** The online exam being taken: set when its setup is loaded, sent with every answer. */
object ExamSessionInfo {
    var examId = 0
    var studentId = 0
    var examSetupId = 0
}
