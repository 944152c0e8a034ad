/*
 * Retrofit callback that loads a book's index into EbookFragment. Both outcomes first hide the
 * progress overlay. A successful response stores the index on the fragment and only then asks it
 * to load the post list, so bookItemIndex is set before that load starts. Failures and non-200
 * codes offer a retry through getIndex, or an exit that finishes the activity.
 */
package com.renbevo.vooop.fragments

import android.view.View

import androidx.constraintlayout.widget.ConstraintLayout

import com.google.android.material.floatingactionbutton.FloatingActionButton
import com.renbevo.vooop.R
import com.renbevo.vooop.models.BookIndexResponse
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

import javax.net.ssl.SSLHandshakeException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

class GetIndexCallback(private val fragment: EbookFragment) : Callback<BookIndexResponse> {

    override fun onFailure(call: Call<BookIndexResponse>, t: Throwable) {
        val progress = fragment.mainView.findViewById<ConstraintLayout>(R.id.progress_bar)
        progress.visibility = View.GONE
        // Only connection-type exceptions show a dialog; any other failure just hides the progress
        // bar and leaves the screen with no index and no message.
        if (t is UnknownHostException || t is SocketTimeoutException || t is TimeoutException || t is SSLHandshakeException)
            fragment.connectionErrorDialog.showDialog(
                fragment.mActivity,
                fragment.mContext,
                object : ConnectionErrorDialog.OnClickDialogListener {
                    override fun tryAgain() {
                        fragment.connectionErrorDialog.dismissDialog()
                        fragment.getIndex()
                    }

                    override fun exit() {
                        fragment.connectionErrorDialog.dismissDialog()
                        fragment.mActivity.finish()
                    }
                })
    }

    override fun onResponse(call: Call<BookIndexResponse>, response: Response<BookIndexResponse>) {
        val progress = fragment.mainView.findViewById<ConstraintLayout>(R.id.progress_bar)
        progress.visibility = View.GONE
        // The floating button appears only when mPageNumber is above zero, whatever the response
        // code turns out to be.
        if (fragment.mPageNumber > 0)
            fragment.mainView.findViewById<FloatingActionButton>(R.id.fab).show()
        when (response.code()) {
            200 -> {
                if (response.body()?.statusCode == 200) {
                    // The data is asserted non-null, so a 200 body without data throws here; a
                    // body statusCode other than 200 skips this and does nothing.
                    fragment.bookItemIndex = response.body()?.data!!
                    fragment.getPostList()
                }
            }
            else -> {
                // Any HTTP code other than 200 offers a retry that requests the index again from
                // the start.
                fragment.serverErrorDialog.showDialog(
                    fragment.mActivity,
                    fragment.mContext,
                    object : ServerErrorDialog.OnClickDialogListener {
                        override fun tryAgain() {
                            fragment.serverErrorDialog.dismissDialog()
                            fragment.getIndex()
                        }

                        override fun exit() {
                            fragment.serverErrorDialog.dismissDialog()
                            fragment.mActivity.finish()
                        }
                    })
            }
        }
    }

}
