/*
 * Handles the result of a post-list request for the fragment's current page and drives the
 * fragment's screen from it. An HTTP 200 whose body also reports status 200 logs the view, picks a
 * hint by whether the list is empty, and hands the list to the fragment. Any other outcome opens
 * an error dialog. Each dialog gets a listener that holds this callback and reaches the fragment
 * through it to retry or finish the activity.
 */
package com.renbevo.vooop.fragments

import com.renbevo.vooop.models.PagePostListResponse
import com.renbevo.vooop.utils.ServerLog
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response
import java.io.IOException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLHandshakeException

class CameraPostListCallback(val fragment: PostListFragment) : Callback<PagePostListResponse> {

    override fun onFailure(call: Call<PagePostListResponse>, t: Throwable) {

        // Network and other I/O errors open the connection dialog; any other failure shows
        // nothing.
        if (t is UnknownHostException || t is SocketTimeoutException || t is TimeoutException || t is SSLHandshakeException || t is IOException) {
            //Show Dialog
            fragment.connectionErrorDialog.showDialog(
                fragment.mActivity,
                fragment.mContext,
                CameraPostListConnectionRetryListener(this)
            )
        }

    }

    override fun onResponse(
        call: Call<PagePostListResponse>,
        response: Response<PagePostListResponse>
    ) {

        // Two separate checks run here, the HTTP code and then the statusCode inside the body, and
        // each failure gets its own listener type.
        if (response.code() == 200) {
            // A null body also fails this check, because null == 200 is false, so it falls to the
            // server error dialog.
            if (response.body()?.statusCode == 200) {

                //Log for list of posts in page
                ServerLog.cameraShowPosts(
                    fragment.mContext,
                    fragment.tempBook.data?.id.toString(),
                    fragment.bookType,
                    fragment.pageNumber.trimStart('0'),
                    62
                )

                // A null or empty list shows the camera hint, and any posts show the play hint
                // with true.
                if (response.body()?.data.isNullOrEmpty()) {
                    fragment.initHintForCamera()
                } else {
                    fragment.initHintForPlay(true)
                }

                // Null data becomes an empty list, so showPostList always receives a list.
                fragment.showPostList(response.body()?.data ?: arrayListOf())
            } else {
                //Show Dialog
                fragment.serverErrorDialog.showDialog(
                    fragment.mActivity,
                    fragment.mContext,
                    CameraPostListStatusErrorListener(this)
                )
            }
        } else {
            //Show Dialog
            fragment.serverErrorDialog.showDialog(
                fragment.mActivity,
                fragment.mContext,
                CameraPostListCodeErrorListener(this)
            )
        }

    }


}
