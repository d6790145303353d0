/*
 * Runs as the splash screen's next step: it points the activity's intent at MainActivity, then
 * either moves on at once when a web URL is set or shows a config dialog and moves on after Save.
 */
package dynamic.school.ui

import android.app.AlertDialog
import android.content.Intent
import android.view.LayoutInflater
import androidx.lifecycle.lifecycleScope
import dynamic.school.base.AppConfig
import dynamic.school.base.UpdateSharedPreferenceContinuation
import dynamic.school.databinding.ConfigDialogBinding
import kotlinx.coroutines.launch

/**
 * The splash screen's next step: MainActivity, after asking for the school server's address
 * and branch code when none is set.
 */
class SplashNextStep(private val activity: SplashScreenActivity) : Runnable {
    override fun run() {
        activity.intent = Intent(activity, MainActivity::class.java)
        if (AppConfig.webUrl.isNotEmpty()) {
            activity.launchIntentAndFinish()
            return
        }
        val binding = ConfigDialogBinding.inflate(LayoutInflater.from(activity))
        // Not cancelable, so back or an outside tap cannot leave the app with no server address.
        val dialog = AlertDialog.Builder(activity).setView(binding.root).setCancelable(false).create()
        binding.btnSave.setOnClickListener {
            activity.lifecycleScope.launch {
                UpdateSharedPreferenceContinuation(binding, dialog) { activity.launchIntentAndFinish() }()
            }
        }
        dialog.show()
    }
}
