package dynamic.school.data.model.teachermodel.marksentry

import java.io.Serializable

/**
 * Which kind of mark entry the mark-entry screen does; passed to it under "markEntryType".
 */
sealed class MarkEntryType : Serializable {
    data object MarkEntry : MarkEntryType()

    data object ReMarkEntry : MarkEntryType()

    /** Continuous assessment marks, per exam type when [isExamTypeWise]. */
    data class CasMarkEntry(val isExamTypeWise: Boolean) : MarkEntryType()
}
