package dynamic.school.ui.student.home

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The student home's navigation arguments (student_nav.xml): [fromCache] is true when the home
 * is shown from the data stored earlier, so its details are not fetched from the server again.
 */
data class HomeArgs(val fromCache: Boolean = false) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply { putBoolean("fromCache", fromCache) }

    companion object {
        /** A missing key takes the graph's default, false. */
        @JvmStatic
        fun fromBundle(bundle: Bundle): HomeArgs {
            bundle.classLoader = HomeArgs::class.java.classLoader
            return HomeArgs(bundle.getBoolean("fromCache", false))
        }
    }
}
