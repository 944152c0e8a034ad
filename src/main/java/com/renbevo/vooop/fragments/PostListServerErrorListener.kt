/*
 * Handles the server error dialog after a post-list load: retry dismisses the dialog and calls
 * getPostList again, and exit finishes the hosting activity.
 */
package com.renbevo.vooop.fragments

import com.renbevo.vooop.utils.dialogs.ServerErrorDialog

class PostListServerErrorListener(private val callback: PostListCallback) : ServerErrorDialog.OnClickDialogListener {
    override fun tryAgain() {
        callback.fragment.serverErrorDialog.dismissDialog()
        callback.fragment.getPostList()
    }

    override fun exit() {
        callback.fragment.serverErrorDialog.dismissDialog()
        callback.fragment.mActivity.finish()
    }
}
