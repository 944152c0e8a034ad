/*
 * Retrofit callbacks for a status check that runs before a post is opened or shared. One class is
 * bound to EbookFragment and one to PostListFragment. An HTTP 200 whose body also carries
 * statusCode 200 lets the post go ahead: sharing starts, or the post opens by its type in a viewer
 * screen or a media player. HTTP 403 asks the user to register and then goes ahead the same way.
 * Other codes and failures show an error dialog whose retry calls the fragment's checkStatus again
 * with the same post and sharing flag.
 */
package com.renbevo.vooop.fragments

import androidx.navigation.fragment.findNavController

import com.renbevo.vooop.models.CheckStatusResponse
import com.renbevo.vooop.models.PagePostDetail
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.RegisterDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog

import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException

import javax.net.ssl.SSLHandshakeException

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Keeps the post and sharing flag so that every retry and the post-register path reuse the same
 * request context; all UI work goes through fields and methods of the fragment passed in.
 */
class EbookFragmentCheckStatusCallback(private val fragment: EbookFragment, private val postDetail: PagePostDetail, private val sharing: Boolean):
    Callback<CheckStatusResponse> {

    override fun onFailure(call: Call<CheckStatusResponse>, t: Throwable) {
        // Host lookup failures, timeouts and TLS handshake failures count as connection problems;
        // any other throwable is reported with the server error dialog instead.
        if (t is UnknownHostException || t is SocketTimeoutException || t is TimeoutException || t is SSLHandshakeException) {
            fragment.connectionErrorDialog.showDialog(
                fragment.mActivity,
                fragment.mContext,
                object : ConnectionErrorDialog.OnClickDialogListener {
                    override fun tryAgain() {
                        fragment.connectionErrorDialog.dismissDialog()
                        // Retrying goes back through the fragment's checkStatus with the same post
                        // and sharing flag rather than re-enqueueing this call object.
                        fragment.checkStatus(postDetail, sharing)
                    }

                    override fun exit() {
                        fragment.connectionErrorDialog.dismissDialog()
                        // Exit closes the whole hosting activity, not just this fragment.
                        fragment.mActivity.finish()
                    }
                })
        }
        else {
            fragment.serverErrorDialog.showDialog(
                fragment.mActivity,
                fragment.mContext,
                object : ServerErrorDialog.OnClickDialogListener {
                    override fun tryAgain() {
                        fragment.serverErrorDialog.dismissDialog()
                        fragment.checkStatus(postDetail, sharing)
                    }

                    override fun exit() {
                        fragment.serverErrorDialog.dismissDialog()
                        fragment.mActivity.finish()
                    }
                })
        }
    }

    override fun onResponse(
        call: Call<CheckStatusResponse>,
        response: Response<CheckStatusResponse>
    ) {
        // The HTTP code picks the branch, but within 200 the body's own statusCode must also be
        // 200; otherwise nothing happens and no dialog is shown.
        when (response.code()) {
            200 -> {
                // A null body makes the safe call yield null, which is not 200, so it falls
                // through silently like any other body statusCode.
                if (response.body()?.statusCode == 200) {
                    if (sharing)
                        fragment.initSharing(postDetail)
                    else {
                        // This branch dispatches on the fragment's mediaType, while the
                        // post-register branch below reads postDetail.fileType; a value matching
                        // none of the four strings opens nothing.
                        when (fragment.mediaType) {
                            "image" -> {
                                // The image viewer always receives the literal type "school",
                                // whereas the PDF viewer below receives the fragment's bookType.
                                val direction = EbookFragmentDirections.actionEbookFragmentToImageViewerFragment("school", fragment.tempBook, fragment.bookParentName, postDetail)
                                try{
                                    // NavController throws if the action is not available from the
                                    // current destination; the exception is only printed, so the
                                    // screen stays where it is instead of crashing.
                                    fragment.findNavController().navigate(direction)
                                }
                                catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            "video" -> {
                                // An outside post's fileId is already a full address and is passed
                                // as is; otherwise it is appended to the videos path, so fileId
                                // "42" gives a path ending in /videos/42.
                                if (postDetail.fromOutside) fragment.openVideoPanel(postDetail.fileId)
                                else fragment.openVideoPanel("https://files.media-host.example/api/media/videos/${postDetail.fileId}")
                            }
                            "audio" -> {
                                // Same rule as video, but a non-outside fileId is appended to the
                                // audios path.
                                if (postDetail.fromOutside)  fragment.openAudioPanel(postDetail.fileId)
                                else fragment.openAudioPanel("https://files.media-host.example/api/media/audios/${postDetail.fileId}")
                            }
                            "pdf" -> {
                                val direction = EbookFragmentDirections.actionEbookFragmentToPdfViewerFragment(fragment.bookType, fragment.tempBook, fragment.bookParentName, postDetail)
                                try{
                                    fragment.findNavController().navigate(direction)
                                }
                                catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                        }
                    }
                }
            }
            // A 403 means the user must register before playing; the isShow check keeps a repeated
            // 403 from stacking a second register dialog.
            403 -> run {
                if (!fragment.registerDialog.isShow)
                    fragment.registerDialog.showDialog(fragment.mActivity, fragment.mContext, "play", object : RegisterDialog.OnClickDialogListener {
                        override fun success() {
                            // The profile is refreshed first, then the post is shared or opened
                            // directly, without running the status check again.
                            fragment.getProfile()
                            if (sharing)
                                fragment.initSharing(postDetail)
                            else {
                                // Unlike the 200 branch, this dispatch reads the post's own
                                // fileType.
                                when (postDetail.fileType) {
                                    "image" -> {
                                        val direction = EbookFragmentDirections.actionEbookFragmentToImageViewerFragment("school", fragment.tempBook, fragment.bookParentName, postDetail)
                                        try{
                                            fragment.findNavController().navigate(direction)
                                        }
                                        catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                    "video" -> {
                                        if (postDetail.fromOutside) fragment.openVideoPanel(postDetail.fileId)
                                        else fragment.openVideoPanel("https://files.media-host.example/api/media/videos/${postDetail.fileId}")
                                    }
                                    "audio" -> {
                                        if (postDetail.fromOutside) fragment.openAudioPanel(postDetail.fileId)
                                        else fragment.openAudioPanel("https://files.media-host.example/api/media/audios/${postDetail.fileId}")
                                    }
                                    "pdf" -> {
                                        val direction = EbookFragmentDirections.actionEbookFragmentToPdfViewerFragment(fragment.bookType, fragment.tempBook, fragment.bookParentName, postDetail)
                                        try{
                                            fragment.findNavController().navigate(direction)
                                        }
                                        catch (e: Exception) {
                                            e.printStackTrace()
                                        }
                                    }
                                }
                            }
                        }

                        // Cancelling only closes the dialog, so the post stays unopened.
                        override fun cancel() {
                            fragment.registerDialog.dismissDialog()
                        }
                    })
            }
            else -> {
                // Any code other than 200 or 403 gets the same retry or exit handling as a
                // server-side failure.
                fragment.serverErrorDialog.showDialog(
                    fragment.mActivity,
                    fragment.mContext,
                    object : ServerErrorDialog.OnClickDialogListener {
                        override fun tryAgain() {
                            fragment.serverErrorDialog.dismissDialog()
                            fragment.checkStatus(postDetail, sharing)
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

/**
 * The same status check for PostListFragment: it uses early returns, dispatches on
 * postDetail.fileType in both branches, and sends both audio and video to runPlayer.
 */
class CheckStatusCallback(private val fragment: PostListFragment,
                          private val postDetail: PagePostDetail,
                          private val sharing: Boolean): Callback<CheckStatusResponse> {

    override fun onFailure(call: Call<CheckStatusResponse>, t: Throwable) {
        if (t is UnknownHostException || t is SocketTimeoutException ||
            t is TimeoutException || t is SSLHandshakeException) {
            fragment.connectionErrorDialog.showDialog(fragment.mActivity, fragment.mContext, object :
                ConnectionErrorDialog.OnClickDialogListener {
                override fun tryAgain() {
                    fragment.connectionErrorDialog.dismissDialog()
                    fragment.checkStatus(postDetail = postDetail, sharing = sharing)
                }

                override fun exit() {
                    fragment.connectionErrorDialog.dismissDialog()
                    fragment.mActivity.finish()
                }
            })
        } else {
            fragment.serverErrorDialog.showDialog(fragment.mActivity, fragment.mContext, object :
                ServerErrorDialog.OnClickDialogListener {
                override fun tryAgain() {
                    fragment.serverErrorDialog.dismissDialog()
                    fragment.checkStatus(postDetail = postDetail, sharing = sharing)
                }

                override fun exit() {
                    fragment.serverErrorDialog.dismissDialog()
                    fragment.mActivity.finish()
                }
            })
        }
    }

    override fun onResponse(call: Call<CheckStatusResponse>, response: Response<CheckStatusResponse>) {
        when(response.code()) {
            200 -> {
                // A missing body or a body statusCode other than 200 ends handling with no
                // feedback to the user.
                if (response.body() == null || response.body()!!.statusCode != 200) return
                // Sharing takes priority; once it starts, the post is not also opened.
                if (sharing) {
                    fragment.initSharing(post = postDetail)
                    return
                }
                when (postDetail.fileType) {
                    "pdf" -> {
                        val directions = PostListFragmentDirections.actionPostListFragmentToPdfViewerFragment(
                            type = fragment.bookType,
                            tempBook = fragment.tempBook,
                            bookParentName = fragment.bookParentName,
                            postDetail = postDetail
                        )
                        try {
                            fragment.findNavController().navigate(directions)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    "audio" -> {
                        // Outside posts pass fileId as the player address, and other posts have it
                        // appended to the audios path.
                        if (postDetail.fromOutside)
                            fragment.runPlayer(url = postDetail.fileId)
                        else
                            fragment.runPlayer(url = "https://files.media-host.example/api/media/audios/" + postDetail.fileId)
                    }
                    "image" -> {
                        val directions = PostListFragmentDirections.actionPostListFragmentToImageViewerFragment(
                            type = "school",
                            tempBook = fragment.tempBook,
                            bookParentName = fragment.bookParentName,
                            postDetail = postDetail
                        )
                        try {
                            fragment.findNavController().navigate(directions)
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    "video" -> {
                        if (postDetail.fromOutside)
                            fragment.runPlayer(url = postDetail.fileId)
                        else
                            fragment.runPlayer(url = "https://files.media-host.example/api/media/videos/" + postDetail.fileId)
                    }
                }
            }

            403 -> {
                // Returns early if a register dialog is already showing, so repeated 403 responses
                // do not open duplicates.
                if (fragment.registerDialog.isShow()) return
                fragment.registerDialog.showDialog(fragment.mActivity, fragment.mContext, "play",
                object : RegisterDialog.OnClickDialogListener {
                    override fun success() {
                        // After registering, the profile is refreshed and the post is shared or
                        // opened directly, with no second status check.
                        fragment.getProfile()
                        if (sharing) {
                            fragment.initSharing(post = postDetail)
                            return
                        }
                        when (postDetail.fileType) {
                            "pdf" -> {
                                val directions = PostListFragmentDirections.actionPostListFragmentToPdfViewerFragment(
                                    type = fragment.bookType,
                                    tempBook = fragment.tempBook,
                                    bookParentName = fragment.bookParentName,
                                    postDetail = postDetail
                                )
                                try {
                                    fragment.findNavController().navigate(directions)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            "audio" -> {
                                if (postDetail.fromOutside)
                                    fragment.runPlayer(url = postDetail.fileId)
                                else
                                    fragment.runPlayer(url = "https://files.media-host.example/api/media/audios/" + postDetail.fileId)
                            }
                            "image" -> {
                                val directions = PostListFragmentDirections.actionPostListFragmentToImageViewerFragment(
                                    type = "school",
                                    tempBook = fragment.tempBook,
                                    bookParentName = fragment.bookParentName,
                                    postDetail = postDetail
                                )
                                try {
                                    fragment.findNavController().navigate(directions)
                                } catch (e: Exception) {
                                    e.printStackTrace()
                                }
                            }
                            "video" -> {
                                if (postDetail.fromOutside)
                                    fragment.runPlayer(url = postDetail.fileId)
                                else
                                    fragment.runPlayer(url = "https://files.media-host.example/api/media/videos/" + postDetail.fileId)
                            }
                        }
                    }
                    // Cancelling leaves the post unopened and only closes the dialog.
                    override fun cancel() { fragment.registerDialog.dismissDialog() }
                })
            }

            else -> {
                // Any other HTTP code shows the server error dialog, whose retry repeats the check
                // with the same post and sharing flag.
                fragment.serverErrorDialog.showDialog(fragment.mActivity, fragment.mContext, object : ServerErrorDialog.OnClickDialogListener {
                    override fun tryAgain() {
                        fragment.serverErrorDialog.dismissDialog()
                        fragment.checkStatus(postDetail = postDetail, sharing = sharing)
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
