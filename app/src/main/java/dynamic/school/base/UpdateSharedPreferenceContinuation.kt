/*
 * Saves the web URL and branch code typed into the config dialog to shared preferences, waits one
 * second, then closes the dialog and runs onComplete. Must be invoked from a coroutine on the main
 * thread.
 */
package dynamic.school.base

import android.app.AlertDialog
import dynamic.school.databinding.ConfigDialogBinding
import kotlinx.coroutines.delay

class UpdateSharedPreferenceContinuation(
    private val binding: ConfigDialogBinding, private val dialog: AlertDialog, private val onComplete: () -> Unit
) {

    suspend operator fun invoke() {
        AppConfig.sharedPreferences.edit().putString("pref_key_web_url", binding.webUrl.text.toString())
            .putString("pref_key_branch_code", binding.branchCode.text.toString()).apply()
        delay(1000)
        dialog.dismiss()
        onComplete.invoke()
    }

}
