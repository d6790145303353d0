/*
 * Rebuilds the marks screen's arguments from the Bundle that ResultSummaryFragment.open fills,
 * under the same three keys.
 */
package dynamic.school.ui.teacher.resultsummary.markobtained

import android.os.Bundle
import androidx.navigation.NavArgs
import dynamic.school.ui.teacher.resultsummary.GetObtainMarkModel

/** MarkObtainedFragment's arguments: the student's result, the exam's name and its exam code. */
class MarkObtainedFragmentArgs(val response: GetObtainMarkModel, val examName: String, val examCode: Int) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MarkObtainedFragmentArgs {
            // Set first, so the class loader that resolves the Serializable result is this class's
            // own.
            bundle.classLoader = MarkObtainedFragmentArgs::class.java.classLoader
            // Only the result is required; a missing value or one of another type throws.
            val response = bundle.getSerializable("response") as? GetObtainMarkModel
                ?: throw IllegalArgumentException("Required argument \"response\" is missing")
            // A missing examName becomes an empty string and a missing examCode 0, the same
            // fallback open uses when no configuration matches.
            return MarkObtainedFragmentArgs(response, bundle.getString("examName").orEmpty(), bundle.getInt("examCode"))
        }
    }
}
