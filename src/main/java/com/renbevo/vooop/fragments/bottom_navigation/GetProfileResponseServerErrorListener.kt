/*
 * Button handler for the server error dialog raised by a non-200 profile response: both buttons
 * dismiss the dialog, then either rerun initApis or finish the activity.
 */
package com.renbevo.vooop.fragments.bottom_navigation

import com.renbevo.vooop.utils.dialogs.ServerErrorDialog

class GetProfileResponseServerErrorListener(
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
