package dynamic.school.base

import dynamic.school.data.model.LoginResponseModel

/**
 * The signed-in user and display settings for this run of the app; MyApp fills it from Preference.
 */
object UserSession {
    var loginResponse: LoginResponseModel? = null
    var isBs: Boolean = false
    var appLanguage: String = "en"
}
