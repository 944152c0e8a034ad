/*
 * Handles the server error dialog opened when the chapter post-list body status isn't 200: retry
 * dismisses it and re-requests, exit dismisses it and finishes the activity.
 */
package com.renbevo.vooop.fragments

import com.renbevo.vooop.utils.dialogs.ServerErrorDialog

class ChapterPostListStatusErrorListener(val callback: ChapterPostListCallback) : ServerErrorDialog.OnClickDialogListener {

    override fun tryAgain() {
        //Update request
        callback.fragment.serverErrorDialog.dismissDialog()
        callback.fragment.getPostList()

    }

    override fun exit() {
        callback.fragment.serverErrorDialog.dismissDialog()
        callback.fragment.mActivity.finish()
    }


}
