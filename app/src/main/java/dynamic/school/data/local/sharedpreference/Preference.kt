package dynamic.school.data.local.sharedpreference

import android.content.Context

/**
 * The signed-in user's stored session and the app's display settings.
 */
class Preference(context: Context) {
    private val preferences = context.getSharedPreferences("preference", Context.MODE_PRIVATE)

    fun getAppLanguage(): String = preferences.getString(APP_LANGUAGE, "en") ?: "en"

    /** The JSON of the LoginResponseModel, or null when no one is signed in. */
    fun getLoginResponse(): String? = preferences.getString(LOGIN_RESPONSE, null)

    fun setLoginResponse(json: String) {
        preferences.edit().putString(LOGIN_RESPONSE, json).apply()
    }

    fun isBs(): Boolean = preferences.getBoolean(IS_BS, false)

    fun clearLoggedInPreference() {
        preferences.edit().remove(LOGIN_RESPONSE).apply()
    }

    companion object {
        const val APP_LANGUAGE = "app_language"
        const val LOGIN_RESPONSE = "login_response"
        const val IS_BS = "is_bs"
    }
}
