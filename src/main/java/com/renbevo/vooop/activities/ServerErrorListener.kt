/*
 * Answers the server-error dialog from SetProfileCallback the same way as the connection-error
 * dialog. Try again calls setProfile again, and exit finishes the activity.
 */
package com.renbevo.vooop.activities

import com.renbevo.vooop.utils.dialogs.ServerErrorDialog

internal class ServerErrorListener(private val callback: SetProfileCallback) : ServerErrorDialog.OnClickDialogListener {
    override fun tryAgain() {
        callback.activity.serverErrorDialog.dismissDialog()
        callback.activity.setProfile()
    }

    override fun exit() {
        callback.activity.serverErrorDialog.dismissDialog()
        callback.activity.finish()
    }
}
