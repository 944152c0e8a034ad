/*
 * Shows a version update dialog when MainActivity.checkForUpdateBool is set and the response
 * carries a version code above 62. Each dialog callback logs the user's choice through ServerLog
 * with that same constant 62 and the new version, then dismisses the dialog. Accepting opens the
 * response URL and finishes the activity. Declining finishes the activity only for a forced
 * update, passed along as "1". Accepting, or declining a forced update, sets checkForUpdateBool to
 * true.
 */
package com.renbevo.vooop.observers.home

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.lifecycle.Observer

import com.renbevo.vooop.activities.MainActivity
import com.renbevo.vooop.models.UpdateResponse
import com.renbevo.vooop.utils.ServerLog
import com.renbevo.vooop.utils.dialogs.ProgressDialog
import com.renbevo.vooop.utils.dialogs.VersionUpdateDialog

class CheckUpdateObserver(
    private val activity: Activity,
    private val context: Context,
    private val progressDialog: ProgressDialog
) : Observer<UpdateResponse> {
    /**
     * One dialog instance is created per observer and reused, so the callbacks dismiss the same
     * dialog they were shown on.
     */
    private val versionUpdateDialog = VersionUpdateDialog()
    override fun onChanged(t: UpdateResponse) {
        if (MainActivity.checkForUpdateBool && t.data != null) {
            // Only a version code strictly above 62 triggers the dialog: 63 shows it, 62 does not.
            if (t.data!!.versionCode > 62) {
                // isForce becomes the string flag "1" or "0", and decline() compares against that
                // flag.
                showUpdateDialog(
                    if (t.data!!.isForce) "1" else "0",
                    url = t.data!!.url,
                    newVersion = t.data!!.versionCode
                )
            }
        }
    }

    private fun showUpdateDialog(force: String, url: String, newVersion: Int) {
        // The progress dialog is closed first so it does not stay open under the update dialog.
        if (progressDialog.isShow) progressDialog.dismissDialog()
        versionUpdateDialog.showDialog(activity, context, force,
            object : VersionUpdateDialog.OnClickDialogListener {
                override fun update() {
                    ServerLog.updateApp(context, 62, newVersion, "update")
                    MainActivity.checkForUpdateBool = true
                    versionUpdateDialog.dismissDialog()
                    // The URL is parsed as given and opened with ACTION_VIEW before the activity
                    // finishes.
                    activity.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)))
                    activity.finish()
                }

                override fun decline() {
                    // A forced update cannot be waved away: declining logs "exit" and finishes the
                    // activity. A non-forced decline logs "cancel" and only closes the dialog.
                    if (force == "1") {
                        ServerLog.updateApp(context, 62, newVersion, "exit")
                        MainActivity.checkForUpdateBool = true
                        versionUpdateDialog.dismissDialog()
                        activity.finish()
                    } else {
                        ServerLog.updateApp(context, 62, newVersion, "cancel")
                        versionUpdateDialog.dismissDialog()
                    }
                }
            })
    }
}
