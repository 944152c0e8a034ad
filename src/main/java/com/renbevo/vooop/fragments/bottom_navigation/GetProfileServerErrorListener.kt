/*
 * Button handler for the server error dialog raised when the profile request fails: each button
 * dismisses it, then reruns initApis or finishes the activity.
 */
package com.renbevo.vooop.fragments.bottom_navigation

import com.renbevo.vooop.utils.dialogs.ServerErrorDialog

class GetProfileServerErrorListener(
    internal val callback: GetProfileCallback
) : ServerErrorDialog.OnClickDialogListener {
    override fun tryAgain() {
        callback.fragment.serverErrorDialog.dismissDialog()
        callback.fragment.initApis()
    }

    override fun exit() {
        callback.fragment.serverErrorDialog.dismissDialog()
        callback.fragment.mActivity.finish()
    }
}
