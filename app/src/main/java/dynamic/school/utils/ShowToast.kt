package dynamic.school.utils

import android.widget.Toast
import androidx.fragment.app.Fragment

/** Shows a toast with this fragment's context for the given Toast duration. */
fun Fragment.showToast(message: String, duration: Int) {
    Toast.makeText(requireContext(), message, duration).show()
}
