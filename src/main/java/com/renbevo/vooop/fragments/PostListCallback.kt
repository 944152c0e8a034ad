/*
 * Handles the result of the post-list request for EbookFragment: both callbacks first hide the
 * progress overlay, then either display posts or put up a dialog. onFailure sends I/O-type errors
 * to the connection dialog with a PostListConnectionErrorListener built around this callback.
 * onResponse shows posts only when both the HTTP code and the body's own statusCode are 200.
 * Otherwise it shows the server error dialog, whose retry calls getPostList again and whose exit
 * finishes the activity.
 */
package com.renbevo.vooop.fragments

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.renbevo.vooop.R
import com.renbevo.vooop.models.PagePostListResponse
import com.renbevo.vooop.utils.ServerLog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLHandshakeException
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class PostListCallback(val eb : EbookFragment): Callback<PagePostListResponse> {

    /**
     * Network and other I/O errors open the connection dialog; any other throwable just hides the
     * progress overlay and shows nothing.
     */
    override fun onFailure(call: Call<PagePostListResponse>, t: Throwable) {
        val progress = eb.mainView.findViewById<ConstraintLayout>(R.id.progress_bar)
        progress.visibility = View.GONE
        // UnknownHostException, SocketTimeoutException and SSLHandshakeException are all
        // IOException subclasses, so the IOException test already covers them. The concurrent
        // TimeoutException is not one and needs its own check.
        if (t is UnknownHostException ||
            t is SocketTimeoutException ||
            t is TimeoutException ||
            t is SSLHandshakeException ||
            t is IOException) {

            eb.connectionErrorDialog.showDialog(eb.mActivity, eb.mContext, PostListConnectionErrorListener(this))

        }
    }

    override fun onResponse(call: Call<PagePostListResponse>, response: Response<PagePostListResponse>) {
        val progress = eb.mainView.findViewById<ConstraintLayout>(R.id.progress_bar)
        progress.visibility = View.GONE
        val fab = eb.mainView.findViewById<FloatingActionButton>(R.id.fab)
        // The fab is only shown, never hidden, here: on page 0 its visibility is left untouched.
        if(eb.mPageNumber > 0)
            fab.show()
        when (response.code()) {
            200 -> {
                // A 200 HTTP code is not enough. A null body, or a body whose statusCode is for
                // example 500, also gets the retry/exit dialog.
                if (response.body() == null || response.body()!!.statusCode != 200) {

                    val listener = object : ServerErrorDialog.OnClickDialogListener {
                        override fun tryAgain() {
                            eb.serverErrorDialog.dismissDialog()
                            eb.getPostList()
                        }

                        override fun exit() {
                            eb.serverErrorDialog.dismissDialog()
                            eb.mActivity.finish()
                        }

                    }
                    eb.serverErrorDialog.showDialog(eb.mActivity, eb.mContext, listener)

                } else {
                    // If tempBook.data is null, the id logs as the text "null", because toString
                    // on a null receiver yields that.
                    ServerLog.pdfShowPosts(eb.mContext, eb.tempBook.data?.id.toString(), eb.bookType, eb.mPageNumber.toString(), 62)
                    // A null data list becomes an empty list, so showPostList always receives a
                    // list.
                    eb.showPostList(response.body()!!.data ?: arrayListOf())
                }
            }
            else -> {
                // Any other HTTP code, such as 404 or 500, gets the same retry/exit dialog as a
                // bad body.
                val listener = object : ServerErrorDialog.OnClickDialogListener {
                    override fun tryAgain() {
                        eb.serverErrorDialog.dismissDialog()
                        eb.getPostList()
                    }

                    override fun exit() {
                        eb.serverErrorDialog.dismissDialog()
                        eb.mActivity.finish()
                    }

                }
                eb.serverErrorDialog.showDialog(eb.mActivity, eb.mContext, listener)
            }
        }
    }
}
