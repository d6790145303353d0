package dynamic.school.base

import android.content.Context
import android.content.SharedPreferences
import dynamic.school.MyApp

/**
 * The server settings, written by the config dialog (UpdateSharedPreferenceContinuation).
 */
object AppConfig {
    val sharedPreferences: SharedPreferences
        get() = MyApp.instance.getSharedPreferences("app_config", Context.MODE_PRIVATE)

    /** The school server's address, "" until it is set. */
    val webUrl: String get() = sharedPreferences.getString("pref_key_web_url", "") ?: ""

    val branchCode: String get() = sharedPreferences.getString("pref_key_branch_code", "") ?: ""
}
