package dynamic.school.utils

import android.content.Context

/**
 * The app's choice between the primary and the secondary live-tracking server (setting
 * pref_key_use_primary_server of the app's server settings, primary unless it is turned off).
 */
object ServerSelector {
    const val KEY_USE_PRIMARY_SERVER = "pref_key_use_primary_server"

    @JvmStatic
    fun usePrimaryServer(context: Context): Boolean =
        context.getSharedPreferences("app_config", Context.MODE_PRIVATE)
            .getBoolean(KEY_USE_PRIMARY_SERVER, true)
}
