/*
 * Handles the result of a post-list request for the fragment's chapterId, in the same way as the
 * page callback. A body status of 200 logs the chapter view, sets the play hint when there are
 * posts, and shows the list. A non-200 HTTP code or body status opens the server error dialog, and
 * network failures open the connection dialog, each with a listener that reaches the fragment
 * through this callback.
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

class ChapterPostListCallback(val fragment: PostListFragment) : Callback<PagePostListResponse> {

    override fun onFailure(call: Call<PagePostListResponse>, t: Throwable) {

        // Network and I/O errors open the connection dialog; other failures show nothing.
        if (t is UnknownHostException || t is SocketTimeoutException || t is TimeoutException || t is SSLHandshakeException || t is IOException) {
            //Show Dialog
            fragment.connectionErrorDialog.showDialog(
                fragment.mActivity,
                fragment.mContext,
                ChapterPostListConnectionErrorListener(this)
            )
        }

    }

    override fun onResponse(
        call: Call<PagePostListResponse>,
        response: Response<PagePostListResponse>
    ) {

        if (response.code() == 200) {
            // A null body fails this comparison and is treated as a status error.
            if (response.body()?.statusCode == 200) {

                //Log for list of post in chapter
                ServerLog.chapterShowPosts(
                    fragment.mContext,
                    fragment.tempBook.data?.id.toString(),
                    fragment.bookType,
                    fragment.chapterId,
                    62
                )

                // Unlike the page callback, an empty or null list sets no hint here; only a
                // non-empty list calls initHintForPlay, with false.
                if (!response.body()?.data.isNullOrEmpty()) {
                    fragment.initHintForPlay(false)
                }

                // Null data is replaced by an empty list, so the fragment still gets a list to
                // show.
                fragment.showPostList(response.body()?.data ?: arrayListOf())
            } else {
                //Show Dialog
                fragment.serverErrorDialog.showDialog(
                    fragment.mActivity,
                    fragment.mContext,
                    ChapterPostListStatusErrorListener(this)
                )
            }
        } else {
            //Show Dialog
            fragment.serverErrorDialog.showDialog(
                fragment.mActivity,
                fragment.mContext,
                ChapterPostListCodeErrorListener(this)
            )
        }

    }


}
