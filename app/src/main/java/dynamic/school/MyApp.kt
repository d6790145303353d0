/*
 * Applies the user's saved app language before any context is used, then at startup builds the
 * dependency graph, restores a saved login into UserSession and sets up OneSignal push
 * notifications. The companion fields are lateinit and only assigned in onCreate, so reading them
 * earlier throws UninitializedPropertyAccessException. The user_id tag sent here is the one
 * BaseFragment.logout deletes. WebSocketLogTree passes to Logcat only the Timber messages that
 * mention WebSocket.
 */
package dynamic.school

import android.annotation.SuppressLint
import android.app.Application
import android.content.Context
import android.os.Build
import android.util.Log
import androidx.appcompat.app.AppCompatDelegate
import androidx.work.Configuration
import com.google.gson.Gson
import com.onesignal.OneSignal
import dynamic.school.base.UserSession
import dynamic.school.data.local.sharedpreference.Preference
import dynamic.school.data.model.LoginResponseModel
import dynamic.school.di.AppComponent
import dynamic.school.di.AppComponentImpl
import dynamic.school.di.module.AppModule
import dynamic.school.di.module.DatabaseModule
import dynamic.school.di.module.NetworkModule
import dynamic.school.di.module.PreferenceModule
import dynamic.school.di.module.ServiceModule
import dynamic.school.services.notification.NotificationService
import timber.log.Timber
import java.util.Locale

class MyApp : Application(), Configuration.Provider {
    companion object {

        @JvmStatic
        lateinit var instance: MyApp
        @JvmStatic
        lateinit var diComponent: AppComponent

    }

    /**
     * Runs before onCreate, so the language is read through a Preference built on newBase rather
     * than on the application context.
     */
    override fun attachBaseContext(newBase: Context?) {
        newBase?.let {
            val appLanguage = Preference(it).getAppLanguage()

            val locale = Locale(appLanguage)
            Locale.setDefault(locale)

            val config = newBase.resources.configuration
            val res = newBase.resources
            // From API 24 the locale goes on a copied configuration and a new context carries it;
            // older versions change the shared Resources configuration in place and keep newBase.
            val context: Context = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                config.setLocale(locale)
                newBase.createConfigurationContext(config)
            } else {
                config.locale = locale
                res.updateConfiguration(config, res.displayMetrics)
                newBase
            }
            super.attachBaseContext(context)
        }
    }

    override fun onCreate() {
        super.onCreate()
        // Planted first so that every later Timber call in this method goes through the filtering
        // tree.
        Timber.plant(WebSocketLogTree())

        instance = this
        diComponent = AppComponentImpl(AppModule(this), NetworkModule(6), ServiceModule(), DatabaseModule(11), PreferenceModule(5))
        AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
        // Logs the session as it stands before the stored login is restored below.
        Timber.d("${UserSession.loginResponse} login session")
        val preference = Preference(applicationContext)
        val loginResponseJson = preference.getLoginResponse()
        // A null or empty stored JSON leaves UserSession.loginResponse as it was.
        if (!loginResponseJson.isNullOrEmpty()) {
            UserSession.loginResponse = Gson().fromJson(
                loginResponseJson, LoginResponseModel::class.java
            )
        }
        UserSession.isBs = preference.isBs()
        UserSession.appLanguage = preference.getAppLanguage()

        // OneSignal Initialization
        OneSignal.setLogLevel(OneSignal.LOG_LEVEL.VERBOSE, OneSignal.LOG_LEVEL.NONE)
        OneSignal.initWithContext(this)
        OneSignal.setAppId("YOUR_ONESIGNAL_APP_ID")
        // The tag is sent only when a restored session has a non-null userId.
        UserSession.loginResponse?.userId?.let {
            OneSignal.sendTag("user_id", it)
        }

        OneSignal.sendTag("BranchCode", "")
        OneSignal.setNotificationOpenedHandler(NotificationService())

        // Passing false resumes in-app messages rather than pausing them.
        OneSignal.pauseInAppMessages(false)


    }


    /** WorkManager (the sync workers) starts on demand with the default setup; its start-up provider is not merged. */
    override fun getWorkManagerConfiguration(): Configuration = Configuration.Builder().build()

    /**
     * Drops every message whose text lacks WebSocket and sends the rest to Logcat at debug level,
     * whatever their priority.
     */
    class WebSocketLogTree : Timber.Tree() {
        @SuppressLint("LogNotTimber")
        override fun log(priority: Int, tag: String?, message: String, t: Throwable?) {
            if (message.contains("WebSocket")) {
                Log.d(tag, message)
            }
        }
    }
}
