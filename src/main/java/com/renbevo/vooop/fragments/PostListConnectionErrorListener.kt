/*
 * Handles the connection error dialog after a post-list load: retry dismisses the dialog and loads
 * again through getPostList, and exit finishes the activity.
 */
package com.renbevo.vooop.fragments

import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog

class PostListConnectionErrorListener(private val callback: PostListCallback) : ConnectionErrorDialog.OnClickDialogListener {
    override fun tryAgain() {
        callback.eb.connectionErrorDialog.dismissDialog()
        callback.eb.getPostList()
    }

    override fun exit() {
        callback.eb.connectionErrorDialog.dismissDialog()
        callback.eb.mActivity.finish()
    }
}
