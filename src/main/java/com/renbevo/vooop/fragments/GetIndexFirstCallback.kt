/*
 * Handles the result of a book index request made for a PostListFragment. An HTTP 200 whose body
 * also reports status 200 stores the index data on the fragment and only then asks it to load the
 * post list. Connection failures and non-200 HTTP codes open the matching dialog held by the
 * fragment. In either dialog, retry dismisses it and requests the index again, and exit dismisses
 * it and finishes the host activity.
 */
package com.renbevo.vooop.fragments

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

class GetIndexFirstCallback(private val fragment: PostListFragment): Callback<BookIndexResponse> {

    override fun onFailure(call: Call<BookIndexResponse>, t: Throwable) {
        // Only connection problems are reported; other failures are ignored
        if (t is UnknownHostException || t is SocketTimeoutException ||
            t is TimeoutException || t is SSLHandshakeException) {
            fragment.connectionErrorDialog.showDialog(fragment.mActivity, fragment.mContext, object :
                ConnectionErrorDialog.OnClickDialogListener {
                override fun tryAgain() {
                    fragment.connectionErrorDialog.dismissDialog()
                    // Retry restarts at the index request rather than the post list, so the index
                    // is stored again before getPostList runs.
                    fragment.getIndex()
                }

                override fun exit() {
                    fragment.connectionErrorDialog.dismissDialog()
                    fragment.mActivity.finish()
                }
            })
        }
    }

    override fun onResponse(call: Call<BookIndexResponse>, response: Response<BookIndexResponse>) {
        when(response.code()) {
            200 -> {
                // Both codes must be 200; a null body or another body statusCode returns with
                // nothing stored and no dialog shown.
                if (response.body() == null || response.body()!!.statusCode != 200) return
                // data must be non-null here, because the !! assertion throws rather than storing
                // null.
                fragment.bookItemIndex = response.body()!!.data!!
                fragment.getPostList()
            }

            else -> {
                // Any other HTTP code, for example 404 or 500, reaches this branch regardless of
                // its body.
                fragment.serverErrorDialog.showDialog(fragment.mActivity, fragment.mContext, object :
                    ServerErrorDialog.OnClickDialogListener {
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
