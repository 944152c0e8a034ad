package com.renbevo.vooop.fragments

import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog

/**
 * Connection-error actions for the post list: retry reloads the list, exit finishes the activity.
 */
class PostListConnectionErrorListener(private val callback: PostListCallback) : ConnectionErrorDialog.OnClickDialogListener {
    override fun tryAgain() {
        callback.fragment.connectionErrorDialog.dismissDialog()
        callback.fragment.getPostList()
    }

    override fun exit() {
        callback.fragment.connectionErrorDialog.dismissDialog()
        callback.fragment.mActivity.finish()
    }
}
