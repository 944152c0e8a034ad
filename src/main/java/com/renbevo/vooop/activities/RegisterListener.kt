/*
 * Handles the register dialog opened from the profile button. Success calls getProfile(true), and
 * cancel only dismisses the dialog.
 */
package com.renbevo.vooop.activities

import com.renbevo.vooop.utils.dialogs.RegisterDialog

internal class RegisterListener(private val listener: ProfileButtonListener) : RegisterDialog.OnClickDialogListener {
    override fun success() {
        listener.activity.getProfile(true)
    }

    override fun cancel() {
        listener.activity.registerDialog.dismissDialog()
    }
}
