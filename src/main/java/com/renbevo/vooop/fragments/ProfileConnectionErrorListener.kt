/*
 * Handles the connection error dialog for the profile request: retry dismisses the dialog and
 * calls getProfile again, while exit dismisses it and finishes the hosting activity.
 */
package com.renbevo.vooop.fragments

import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog

class ProfileConnectionErrorListener(val callback: ProfileCallback) : ConnectionErrorDialog.OnClickDialogListener {

    override fun tryAgain() {

        //Update request
        callback.fragment.connectionErrorDialog.dismissDialog()
        callback.fragment.getProfile()

    }

    override fun exit() {
        callback.fragment.connectionErrorDialog.dismissDialog()
        callback.fragment.mActivity.finish()
    }


}
