/*
 * Answers the connection-error dialog that SetProfileCallback shows. Try again dismisses it and
 * calls setProfile again, and exit dismisses it and finishes the activity.
 */
package com.renbevo.vooop.activities

import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog

internal class ConnectionErrorListener(private val callback: SetProfileCallback) : ConnectionErrorDialog.OnClickDialogListener {
    override fun tryAgain() {
        callback.activity.connectionErrorDialog.dismissDialog()
        callback.activity.setProfile()
    }

    override fun exit() {
        callback.activity.connectionErrorDialog.dismissDialog()
        callback.activity.finish()
    }
}
