/*
 * Handles taps on OneSignal push notifications: each tap starts SplashScreenActivity, whatever the
 * notification carried, from the application object, which is why the new-task flag is set.
 */
package dynamic.school.services.notification

import android.content.Intent
import com.onesignal.OSNotificationOpenedResult
import com.onesignal.OneSignal
import dynamic.school.MyApp
import dynamic.school.ui.SplashScreenActivity

/**
 * Opens the app when a push notification is tapped.
 */
class NotificationService : OneSignal.OSNotificationOpenedHandler {
    override fun notificationOpened(result: OSNotificationOpenedResult?) {
        val context = MyApp.instance
        context.startActivity(
            Intent(context, SplashScreenActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        )
    }
}
