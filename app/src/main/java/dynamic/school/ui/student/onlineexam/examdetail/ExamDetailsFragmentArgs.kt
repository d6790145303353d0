/*
 * Reads the details screen's single required argument out of a Bundle.
 */
package dynamic.school.ui.student.onlineexam.examdetail

import android.os.Bundle
import androidx.navigation.NavArgs
import dynamic.school.data.model.commonmodel.onlineexam.OnlineExamModel

/** The exam details screen's argument (student_nav.xml): the exam chosen in the list. */
data class ExamDetailsFragmentArgs(val examModel: OnlineExamModel) : NavArgs {
    companion object {
        /**
         * Callable from Java as a static method.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): ExamDetailsFragmentArgs {
            // Set before reading, so getParcelable can find the OnlineExamModel class when it
            // unparcels the bundle.
            bundle.classLoader = OnlineExamModel::class.java.classLoader
            val examModel = bundle.getParcelable<OnlineExamModel>("examModel")
                ?: throw IllegalArgumentException("Required argument \"examModel\" is missing")
            return ExamDetailsFragmentArgs(examModel)
        }
    }
}
