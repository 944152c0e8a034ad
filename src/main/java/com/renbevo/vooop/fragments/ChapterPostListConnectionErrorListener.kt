package com.renbevo.vooop.fragments

import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog

/**
 * Handles the connection error dialog opened for network failures on the chapter post list: retry
 * dismisses it and re-requests the list, while exit dismisses it and finishes the activity.
 */
class ChapterPostListConnectionErrorListener(val callback : ChapterPostListCallback) : ConnectionErrorDialog.OnClickDialogListener {

    override fun tryAgain() {
        //Update request
        callback.fragment.connectionErrorDialog.dismissDialog()
        callback.fragment.getPostList()

    }

    override fun exit() {
        callback.fragment.connectionErrorDialog.dismissDialog()
        callback.fragment.mActivity.finish()
    }


}
