package dynamic.school.ui.admin.attendance.student

import android.os.Bundle

/** The navigation-arguments key check: reads the bundle with the arguments class's class loader. */
object BundleKeyChecker {
    @JvmStatic
    fun containsKey(argsClass: Class<*>, bundle: Bundle, key: String): Boolean {
        bundle.classLoader = argsClass.classLoader
        return bundle.containsKey(key)
    }
}
