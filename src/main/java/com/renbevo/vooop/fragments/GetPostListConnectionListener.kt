/*
 * Connection error dialog buttons for a post list load: retry dismisses it and reloads the list,
 * and exit dismisses it and finishes the activity.
 */
package com.renbevo.vooop.fragments

import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog

class GetPostListConnectionListener(private val fragment: PostListFragment) :
    ConnectionErrorDialog.OnClickDialogListener {

    override fun tryAgain() {
        fragment.connectionErrorDialog.dismissDialog()
        fragment.getPostList()
    }

    override fun exit() {
        fragment.connectionErrorDialog.dismissDialog()
        fragment.mActivity.finish()
    }
}
