package dynamic.school.ui.student.lms.lmsdetails.quiz.quiz

import dynamic.school.utils.FileOpener

class QuizPresenter(private val fragment: QuizFragment) {
    /** Opens the quiz, only while the screen is in front (a tap while it is leaving does nothing). */
    fun openQuiz(item: QuizItem, isResumeActive: Boolean) {
        if (!isResumeActive) return
        FileOpener.openFile(fragment.requireContext(), item.quizUrl)
    }
}
