package dynamic.school.ui.admin.examreporttopper

/** The arguments of the topper screen: its "examOrSubjectWise" argument is a [TopperType]'s id. */
class TopperArgs {
    /** Toppers of a whole exam or of single subjects. */
    enum class TopperType(val id: Int) {
        ExamWise(0),
        SubjectWise(1)
    }
}
