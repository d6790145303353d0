package com.khalti.widget

import android.content.Context

/**
 * Which of the two live-tracking (web socket) servers the app talks to: the primary one unless the
 * app's server settings say otherwise.
 */
object ServerSelector {
    const val KEY_PRIMARY_SERVER = "pref_key_primary_server"

    @JvmStatic
    fun usePrimaryServer(context: Context): Boolean =
        context.getSharedPreferences("app_config", Context.MODE_PRIVATE).getBoolean(KEY_PRIMARY_SERVER, true)
}
