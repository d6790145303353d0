/*
 * Lets any activity that extends it show a message in a dialog titled Error, whose OK button
 * closes it through the shared dismiss listener.
 */
package dynamic.school.base

import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import dynamic.school.ui.DismissClickListener

open class BaseActivity : AppCompatActivity() {

    fun showError(message: String) {
        AlertDialog.Builder(this)
            .setTitle("Error")
            .setMessage(message)
            .setPositiveButton("OK", DismissClickListener.dismissListener)
            .show()
    }
}
