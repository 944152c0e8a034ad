/*
 * Server error dialog buttons for a post list load: retry dismisses it and reloads the list, and
 * exit dismisses it and finishes the activity.
 */
package com.renbevo.vooop.fragments

import com.renbevo.vooop.utils.dialogs.ServerErrorDialog

class GetPostListServerErrorSecondListener(private val fragment: PostListFragment) : ServerErrorDialog.OnClickDialogListener {
    override fun tryAgain() {
        fragment.serverErrorDialog.dismissDialog()
        fragment.getPostList()
    }

    override fun exit() {
        fragment.serverErrorDialog.dismissDialog()
        fragment.mActivity.finish()
    }
}
