/*
 * Retrofit callback that loads a book index into EbookFragment. Each path hides the progress
 * overlay first. A successful reply sets bookItemIndex and then calls getPostList, which depends
 * on that order. Connection failures and non-200 codes show a dialog that offers to call getIndex
 * again or to finish the activity.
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

class GetIndexCallback2(private val fragment: EbookFragment) : Callback<BookIndexResponse> {

    override fun onFailure(call: Call<BookIndexResponse>, t: Throwable) {
        val progress = fragment.mainView.findViewById<ConstraintLayout>(R.id.progress_bar)
        progress.visibility = View.GONE
        // Other throwables, such as non-network errors, only hide the progress overlay and show no
        // dialog.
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
        // The floating button is shown only when mPageNumber is greater than zero, before the
        // response code is looked at.
        if (fragment.mPageNumber > 0)
            fragment.mainView.findViewById<FloatingActionButton>(R.id.fab).show()
        when (response.code()) {
            200 -> {
                // A null body or a body statusCode other than 200 does nothing, while a 200 body
                // with null data fails on the non-null assertion.
                if (response.body()?.statusCode == 200) {
                    fragment.bookItemIndex = response.body()?.data!!
                    fragment.getPostList()
                }
            }
            else -> {
                // On a non-200 code, retry calls getIndex again and exit finishes the hosting
                // activity.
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
