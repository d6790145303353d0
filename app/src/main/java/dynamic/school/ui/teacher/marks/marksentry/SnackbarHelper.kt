package dynamic.school.ui.teacher.marks.marksentry

import androidx.fragment.app.Fragment
import com.google.android.material.snackbar.Snackbar

object SnackbarHelper {
    /** Shows message under the fragment's screen; duration is a Snackbar length (e.g. Snackbar.LENGTH_LONG). */
    fun showMessage(fragment: Fragment, message: String, duration: Int) {
        fragment.view?.let { Snackbar.make(it, message, duration).show() }
    }
}
