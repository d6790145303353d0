package dynamic.school

import android.app.Activity
import android.content.Intent
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import dynamic.school.base.AppConfig
import dynamic.school.base.UserSession
import dynamic.school.ui.MainActivity
import dynamic.school.ui.SplashScreenActivity
import org.junit.After
import org.junit.Before
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import school.server.SchoolServer
import java.time.Duration

/**
 * Drives the app as a user does, against the school-server stand-in: the server runs on loopback and
 * the app's server setting points at it.
 */
abstract class AppDriver {
    lateinit var server: SchoolServer

    @Before
    fun startServer() {
        server = SchoolServer.start(0)
        UserSession.loginResponse = null
        pointAppAt(server.baseUrl())
    }

    @After
    fun stopServer() {
        server.stop()
    }

    fun pointAppAt(url: String) {
        AppConfig.sharedPreferences.edit().putString("pref_key_web_url", url)
            .putString("pref_key_branch_code", "01").commit()
    }

    /** Starts at the launcher (splash) and returns the activity it opens. */
    fun startApp(): MainActivity {
        val splash = Robolectric.buildActivity(SplashScreenActivity::class.java).setup().get()
        idle(700)
        return openNext(splash) as MainActivity
    }

    /** Starts the app and opens the login form from the landing screen. */
    fun openLogin(): MainActivity {
        val activity = startApp()
        waitFor(activity, "Explore")
        tap(screen(activity), "Login")
        waitFor(activity, "I accept the privacy policy")
        return activity
    }

    /** Fills in the login form, accepts the privacy policy and taps Login. */
    fun logIn(activity: Activity, user: String, password: String) {
        activity.findViewById<TextView>(dynamic.school.re.zisHetPip2.R.id.edUserName).text = user
        activity.findViewById<TextView>(dynamic.school.re.zisHetPip2.R.id.etPassword).text = password
        activity.findViewById<android.widget.CheckBox>(dynamic.school.re.zisHetPip2.R.id.chckPrivacy).isChecked = true
        tap(screen(activity), "Login")
    }

    /** Logs the student in and opens the home's menu entry [entry]. */
    fun openFromStudentHome(entry: String): MainActivity {
        val activity = openLogin()
        logIn(activity, "student", "student123")
        waitFor(activity, entry)
        tap(screen(activity), entry)
        return activity
    }

    fun openNext(from: Activity): Activity {
        val intent: Intent = shadowOf(from).nextStartedActivity
            ?: shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        val type = Class.forName(intent.component!!.className).asSubclass(Activity::class.java)
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Runs the main looper for ms milliseconds of app time, letting background work finish meanwhile. */
    fun idle(ms: Long) {
        var left = ms
        while (left > 0) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
            left -= 50
        }
    }

    /** Idles until check holds (at most thirty seconds of waiting, for a busy machine). */
    fun idleUntil(check: () -> Boolean) {
        val end = System.currentTimeMillis() + 30_000
        while (!check()) {
            check(System.currentTimeMillis() < end) { "timed out" }
            idle(50)
        }
    }

    /** Taps the visible view showing text (or the nearest tappable view around it). */
    fun tap(root: View, text: String) {
        var view: View? = find(root) { it is TextView && it.text.toString() == text }
            ?: throw AssertionError("no \"$text\" in:\n" + visibleText(root))
        while (view != null && !view.isClickable) view = view.parent as? View
        view!!.performClick()
        idle(300)
    }

    fun find(root: View, check: (View) -> Boolean): View? {
        if (root.visibility != View.VISIBLE) return null
        if (check(root)) return root
        if (root is ViewGroup) for (i in 0 until root.childCount) find(root.getChildAt(i), check)?.let { return it }
        return null
    }

    /** The screen under the toolbar of the app's main activity. */
    fun screen(activity: Activity): View = activity.findViewById(dynamic.school.re.zisHetPip2.R.id.fragment)

    /** Waits until the screen shows text, and returns all it shows. */
    fun waitFor(activity: Activity, text: String): String {
        try {
            idleUntil { visibleText(screen(activity)).contains(text) }
        } catch (e: IllegalStateException) {
            throw AssertionError("no \"$text\" in:\n" + visibleText(screen(activity)))
        }
        return visibleText(screen(activity))
    }

    /** A parent for a list row built outside a screen, themed as the app's screens are. */
    fun rowParent(): ViewGroup = android.widget.FrameLayout(
        android.view.ContextThemeWrapper(RuntimeEnvironment.getApplication(), dynamic.school.re.zisHetPip2.R.style.AppTheme))

    fun back(activity: Activity) {
        activity.onBackPressed()
        idle(300)
    }

    /** The text of every visible TextView under view, one per line. */
    fun visibleText(view: View): String = buildString {
        fun walk(v: View) {
            if (v.visibility != View.VISIBLE) return
            if (v is TextView && v.text.isNotBlank()) appendLine(v.text)
            if (v is ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(view)
    }
}
