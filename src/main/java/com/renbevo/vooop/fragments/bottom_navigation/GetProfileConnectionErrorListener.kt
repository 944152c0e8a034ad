/*
 * Button handler for the profile connection error dialog: each choice first dismisses that dialog,
 * then tryAgain reruns the fragment's initApis and exit finishes the hosting activity.
 */
package com.renbevo.vooop.fragments.bottom_navigation

import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog

class GetProfileConnectionErrorListener(
    internal val callback: GetProfileCallback
) : ConnectionErrorDialog.OnClickDialogListener {
    override fun tryAgain() {
        callback.fragment.connectionErrorDialog.dismissDialog()
        callback.fragment.initApis()
    }

    override fun exit() {
        callback.fragment.connectionErrorDialog.dismissDialog()
        callback.fragment.mActivity.finish()
    }
}
