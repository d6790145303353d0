/*
 * Turns MarkEntryFragment's navigation bundle into a typed argument object; the safe cast also
 * falls back to MarkEntry when the key holds a value of another type.
 */
package dynamic.school.ui.teacher.marks.marksentry

import android.os.Bundle
import androidx.navigation.NavArgs
import dynamic.school.data.model.teachermodel.marksentry.MarkEntryType

/** MarkEntryFragment's arguments: the entry type under "markEntryType" (plain mark entry when absent). */
class MarkEntryFragmentArgs(val entryType: MarkEntryType) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MarkEntryFragmentArgs {
            // The class loader is set before reading, so the Serializable entry type can be
            // resolved against the app's classes.
            bundle.classLoader = MarkEntryFragmentArgs::class.java.classLoader
            return MarkEntryFragmentArgs(bundle.getSerializable("markEntryType") as? MarkEntryType ?: MarkEntryType.MarkEntry)
        }
    }
}
