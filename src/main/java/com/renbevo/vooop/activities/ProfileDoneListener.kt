/*
 * Reacts to the profile dialog's done by calling setProfile on the activity, and does not dismiss
 * the dialog here.
 */
package com.renbevo.vooop.activities

import com.renbevo.vooop.utils.dialogs.ProfileDialog

internal class ProfileDoneListener(private val listener: ProfileButtonListener) : ProfileDialog.OnClickDialogListener {
    override fun done() {
        listener.activity.setProfile()
    }
}
