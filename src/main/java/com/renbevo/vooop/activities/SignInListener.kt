/*
 * Handles the register dialog in sign-in mode. Success calls getProfile(false), where
 * RegisterListener passes true, and cancel only dismisses the dialog.
 */
package com.renbevo.vooop.activities

import com.renbevo.vooop.utils.dialogs.RegisterDialog

internal class SignInListener(private val listener: SignInClickListener) : RegisterDialog.OnClickDialogListener {
    override fun success() {
        listener.activity.getProfile(false)
    }

    override fun cancel() {
        listener.activity.registerDialog.dismissDialog()
    }
}
