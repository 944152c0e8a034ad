/*
 * Handles a server error dialog for the profile request: retry dismisses it and calls getProfile
 * again, while exit dismisses it and finishes the hosting activity.
 */
package com.renbevo.vooop.fragments

import com.renbevo.vooop.utils.dialogs.ServerErrorDialog

class ProfileFailureServerErrorListener(val callback: ProfileCallback) : ServerErrorDialog.OnClickDialogListener {

    override fun tryAgain() {
        //Update request
        callback.fragment.serverErrorDialog.dismissDialog()
        callback.fragment.getProfile()

    }

    override fun exit() {
        callback.fragment.serverErrorDialog.dismissDialog()
        callback.fragment.mActivity.finish()
    }


}
