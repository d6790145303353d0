/*
 * Observes the join-interval answer for one running class and, when the server allows joining,
 * shows a dialog naming its subject and teacher. Join hands the class link to the system as a view
 * intent; Later only closes the dialog.
 */
package dynamic.school.ui

import android.content.Intent
import android.net.Uri
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import dynamic.school.data.model.commonmodel.onlineclass.JoinIntervalResponse
import dynamic.school.data.model.commonmodel.onlineclass.RunningClassModel
import dynamic.school.data.remote.apiresponse.Resource

/**
 * The app's prompt to join a running online class, shown when the server allows joining now.
 */
class JoinRunningClassObserver(private val activity: MainActivity, private val runningClass: RunningClassModel) :
    Observer<Resource<JoinIntervalResponse>> {

    override fun onChanged(value: Resource<JoinIntervalResponse>) {
        // Loading, failed requests and a refusal with isSuccess false or missing all show nothing;
        // each successful emission shows a new dialog.
        if (value.status != Resource.Status.SUCCESS || value.data?.isSuccess != true) return
        AlertDialog.Builder(activity)
            .setTitle("Online class running")
            .setMessage("${runningClass.subjectName} by ${runningClass.teacherName} is running now.")
            .setPositiveButton("Join") { _, _ ->
                activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(runningClass.link)))
            }
            .setNegativeButton("Later", null)
            .show()
    }
}
