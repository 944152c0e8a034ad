/*
 * Shows full-screen progress overlays while Fuel uploads a post with its files or downloads a zip
 * or PDF to a local folder, then reports the outcome through the DownloadUploadResponse listener
 * given to the constructor. Each entry point builds the overlay, starts an asynchronous request
 * and binds a cancel button to it; progress callbacks update the bar and percentage, and the
 * response callback removes the overlay and calls the listener. MainActivity.setNoBackPress is set
 * true before a download starts and cleared on each exit path, so the flag and the overlay are
 * shared state that every path must restore. isInsideFolder guards the one file name built from
 * post data.
 */
package com.renbevo.vooop.utils

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.Log
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.FragmentActivity
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.FileDataPart
import com.github.kittinunf.fuel.core.Method
import com.github.kittinunf.fuel.core.requests.tryCancel
import com.github.kittinunf.result.Result
import com.google.gson.Gson
import com.renbevo.vooop.R
import com.renbevo.vooop.activities.MainActivity
import com.renbevo.vooop.models.ASingleBookResponse
import com.renbevo.vooop.models.PagePostDetail
import com.renbevo.vooop.models.SetProfileResponse2
import java.io.File
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import java.util.concurrent.TimeoutException
import javax.net.ssl.SSLException
import javax.net.ssl.SSLHandshakeException

/**
 * One instance can run several requests; each call keeps its own views and request, and they share
 * only the listener and utils.
 */
class DownloadUpload(var listener: DownloadUploadResponse) {
    /**
     * Used for the megabyte text in download progress and for the dialog shown on a 404.
     */
    private val utils = Utils()

    /**
     * resSuccess gets the raw response body or the saved file name, plus a type tag. resFailure
     * gets a status code, error data, an exception message or a file name, depending on the path.
     * cancelDownloadUpload gets a fixed tag: "upload", "downloadBook", "downloadEBook" or
     * "downloadFile".
     */
    interface DownloadUploadResponse {
        fun resSuccess(resString: String, type: String)
        fun resFailure(resString: String?)
        fun cancelDownloadUpload(type: String)
    }

    /**
     * Builds a modal Dialog, then sends a multipart POST with the form fields and one or two
     * files. The Dialog is dismissed before the listener is called on success, on a body status
     * other than 200, on a failure that is not an interruption, and on cancel.
     */
    fun initUpload(
        activity: Activity, context: Context?,
        path: String, thumbnailPath: String, name: String, description: String, fromPage: Int,
        toPage: Int, bookId: Int, metaData: String, isSchoolContent: Boolean, type: String
    ) {
        // A null context returns at once, so neither a dialog nor any listener callback happens.
        if (context == null) return
        try {
            // The uploadDialog label lets dismiss() in the request callbacks below close this
            // Dialog.
            Dialog(context).apply uploadDialog@{
                requestWindowFeature(Window.FEATURE_NO_TITLE)

                val inflater = context
                    .getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val dialogView: View =
                    inflater.inflate(R.layout.progressbar_determinate, null, false)

                (context as Activity).window.setSoftInputMode(-2)

                setContentView(dialogView)
                // The window is non-null once content is set. If it were null, the
                // NullPointerException would land in the outer catch and only be logged.
                val window = this.window!!
                window.apply {
                    // The window fills the screen with a transparent background, so only the
                    // inflated layout is drawn.
                    setLayout(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.MATCH_PARENT
                    )
                    setBackgroundDrawableResource(android.R.color.transparent)
                    setGravity(Gravity.CENTER)
                }
                // The Dialog is shown before the request is built, so it is visible from the first
                // progress tick.
                show()

                val tvStatus = dialogView.findViewById<TextView>(R.id.tv_progress_status)
                tvStatus.text = "0 %"

                val pbDeter = dialogView.findViewById<ProgressBar>(R.id.pb_deter)
                pbDeter.progress = 0

                // The percentage is computed in float; for example, 512 of 2048 bytes gives 25.0,
                // so the bar shows 25 and the text shows "25 %". The bar is set on the calling
                // thread, while the text change is posted to the UI thread.
                val progressHandler: (bytesRead: Long, bytesTotal: Long) -> Unit =
                    { readBytes, totalBytes ->
                        val p = (readBytes.toFloat() / totalBytes) * 100
                        dialogView.findViewById<ProgressBar>(R.id.pb_deter).progress =
                            p.toInt()
                        activity.runOnUiThread {
                            dialogView.findViewById<TextView>(R.id.tv_progress_status).text =
                                "${p.toInt()} %"
                        }
                    }

                // Both branches send the same fields and the same "file" part. A blank
                // thumbnailPath (empty or only whitespace) leaves out the "thumbnail" part.
                val cancellable = (if (thumbnailPath.isBlank()) {
                    Log.d("ServerLog", "Upload Request : path: $path------ Thumbnail: $thumbnailPath")
                    // These pairs go out as form fields next to the file parts, and each value is
                    // converted to text.
                    val postParams = listOf(
                        "name" to name,
                        "description" to description,
                        "fromPage" to fromPage,
                        "toPage" to toPage,
                        "bookId" to bookId,
                        "metaData" to metaData,
                        "isSchoolContent" to isSchoolContent
                    )
                    Fuel.upload("https://api.media-host.example/api/mobile/v2/Posts/UploadPost", Method.POST, postParams)
                        .add(
                            FileDataPart(
                                File(path),
                                name = "file"
                            ),
                        )
                        .progress(progressHandler)
                        .header(EncAndHash.getHeader(context))
                        .appendHeader("Accept", "application/json")

                } else {
                    Log.d("ServerLog", "Upload Request : path: $path------ Thumbnail: $thumbnailPath")
                    val postParams = listOf(
                        "name" to name,
                        "description" to description,
                        "fromPage" to fromPage,
                        "toPage" to toPage,
                        "bookId" to bookId,
                        "metaData" to metaData,
                        "isSchoolContent" to isSchoolContent
                    )
                    // This branch adds the thumbnail as a second part, named "thumbnail".
                    Fuel.upload("https://api.media-host.example/api/mobile/v2/Posts/UploadPost", Method.POST, postParams)
                        .add(
                            FileDataPart(
                                File(path),
                                name = "file"
                            ),
                            FileDataPart(
                                File(thumbnailPath),
                                name = "thumbnail"
                            )
                        )
                        .progress(progressHandler)
                        .header(EncAndHash.getHeader(context))
                        .appendHeader("Accept", "application/json")
                })
                    .responseString { _, _, result ->
                        when (result) {
                            is Result.Success -> {
                                // The raw body is what resSuccess receives; it is parsed only to
                                // read statusCode.
                                val data = result.value
                                val response = Gson().fromJson<SetProfileResponse2>(
                                    result.component1(),
                                    SetProfileResponse2::class.java
                                )
                                // This checks the statusCode field inside the JSON body, not the
                                // HTTP status. A successful HTTP response whose body carries, for
                                // example, 400 goes to resFailure as "400".
                                if (response.statusCode == 200) {
                                    MainActivity.setNoBackPress(false)
                                    dismiss()
                                    listener.resSuccess(data, type)
                                } else {
                                    MainActivity.setNoBackPress(false)
                                    dismiss()
                                    listener.resFailure(response.statusCode.toString())
                                }
                            }
                            is Result.Failure -> {
                                val ex = result.error
                                // An interruption comes from the cancel button below, which has
                                // already dismissed the Dialog and notified the listener. This
                                // branch therefore does nothing in that case, so the listener is
                                // not called twice.
                                if (!ex.causedByInterruption) {
                                    MainActivity.setNoBackPress(false)
                                    dismiss()
                                    listener.resFailure(ex.errorData.toString())
                                }
                            }
                        }
                    }
                // tryCancel(true) interrupts the running request. After that, the Dialog closes,
                // the back-press flag is cleared and the listener gets "upload". The Failure
                // branch above then sees causedByInterruption and stays silent.
                activity.runOnUiThread {
                    dialogView.findViewById<LinearLayout>(R.id.btn_progress_cancel)
                        .setOnClickListener {
                            cancellable.tryCancel(true)
                            dismiss()
                            MainActivity.setNoBackPress(false)
                            listener.cancelDownloadUpload("upload")
                        }
                }
            }
        } catch (e: Exception) {
            // Failures while building the Dialog or the request are only logged, and the listener
            // is not told.
            e.printStackTrace()
        }
    }

    /**
     * Adds the progress layout directly over the activity's content, not inside a Dialog, and
     * downloads the book's zip into path. The overlay is removed by detaching it from its parent.
     */
    fun initDownloadBook(
        context: Context,
        path: String,
        type: String,
        bookType: String,
        activity: FragmentActivity,
        bookResponse: ASingleBookResponse,
        bookParentName: String
    ) {
        try {
            val dialog = View.inflate(context, R.layout.progressbar_determinate, null)
            // For example, bookType "audio" with id 15 gives "audio_15.zip". If data is null, the
            // name becomes "audio_null.zip".
            val zipFileName = "${bookType}_${bookResponse.data?.id}" + ".zip"
            val zipId = "https://files.media-host.example/api/media/zips/${bookResponse.data?.zipId}"
            // This is set before the request starts. Success, a 404, cancel, and a tap on cancel
            // after an error each clear it again.
            MainActivity.setNoBackPress(true)
            dialog.bringToFront()
            activity.addContentView(
                dialog,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            val tvStatus = dialog.findViewById<TextView>(R.id.tv_progress_status)
            tvStatus.text = "0 %"
            dialog.findViewById<TextView>(R.id.tv_download_size).text = ""
            val pbDeter = dialog.findViewById<ProgressBar>(R.id.pb_deter)
            pbDeter.progress = 0
            // The download is logged to ServerLog before the request starts, using the id as text,
            // which may be "null".
            ServerLog.downloadZip(
                context,
                bookResponse.data?.id.toString(),
                bookType,
                62
            )
            // The response body is written straight to File(path, zipFileName).
            val fuelRequest = Fuel.download(zipId)
                .fileDestination { response, url -> File(path, zipFileName) }
                .progress { readBytes, totalBytes ->
                    val p = (readBytes.toFloat() / totalBytes) * 100
                    dialog.findViewById<ProgressBar>(R.id.pb_deter).progress = p.toInt()
                    activity.runOnUiThread {
                        dialog.findViewById<TextView>(R.id.tv_progress_status).text =
                            "${p.toInt()} %"
                        dialog.findViewById<TextView>(R.id.tv_download_size).text =
                            "${utils.bytesToMBFormat(readBytes)} / ${
                                utils.bytesToMBFormat(totalBytes)
                            }"
                        // The book names are written on each progress tick, so they stay empty
                        // until the first tick arrives.
                        dialog.findViewById<TextView>(R.id.tv_book_name).text =
                            bookParentName
                        dialog.findViewById<TextView>(R.id.tv_book_item_name).text =
                            bookResponse.data?.name
                    }
                }
                .header(EncAndHash.getHeader(context))
                .response { request, response, result ->
                    dialog.findViewById<ProgressBar>(R.id.pb_deter).progress = 0
                    dialog.findViewById<TextView>(R.id.tv_progress_status).text = ""
                    // A 404 must come with the exact message "Not Found" to take this branch. It
                    // shows a general dialog, removes the overlay and passes "404" to resFailure.
                    // Every other response falls through to the Result check.
                    if (response.statusCode == 404 && response.responseMessage == "Not Found") {
                        val errorMessage = context.getString(R.string.nothing_to_download)
                        utils.generalDialog(
                            context,
                            errorMessage,
                            R.drawable.ic_cancel
                        )
                        MainActivity.setNoBackPress(false)
                        (dialog.parent as? ViewGroup)?.removeView(dialog)
                        listener.resFailure(response.statusCode.toString())
                    } else {
                        when (result) {
                            is Result.Success -> {
                                val data = result.value
                                MainActivity.setNoBackPress(false)
                                (dialog.parent as? ViewGroup)?.removeView(dialog)
                                // The listener receives the zip file name, not the body.
                                listener.resSuccess(zipFileName, type)
                            }
                            is Result.Failure -> {
                                val ex = result.error
                                // This deletes the file under filesDir/Purchase. That is the
                                // downloaded file only when path points to that same folder.
                                val filePath = "${context.filesDir.absolutePath}/Purchase/$zipFileName"
                                File(filePath).delete()
                                // On an interruption, the flag is cleared and the listener is not
                                // called, because the cancel handler already reported it. On any
                                // other failure, the flag stays true and the overlay stays up
                                // showing an error until the user taps cancel.
                                MainActivity.setNoBackPress(!ex.causedByInterruption)
                                if (!ex.causedByInterruption) listener.resFailure(ex.message)
                                // Unknown host, timeouts and TLS errors get one fixed message, and
                                // every other exception gets the second. SSLHandshakeException is
                                // a subclass of SSLException, so the last check alone would match
                                // both.
                                if (ex.exception is UnknownHostException ||
                                    ex.exception is SocketTimeoutException ||
                                    ex.exception is TimeoutException ||
                                    ex.exception is SSLHandshakeException ||
                                    ex.exception is SSLException
                                ) {
                                    dialog.findViewById<TextView>(R.id.tv_progress_status).text =
                                        "دستگاه به اینترنت وصل نیست"
                                } else {
                                    dialog.findViewById<TextView>(R.id.tv_progress_status).text =
                                        "خطایی رخ داده لطفا دوباره سعی کنید"
                                }
                                // This replaces the cancel listener set below. A tap after a
                                // failure therefore only clears the flag and removes the overlay,
                                // with no second cancel, ServerLog entry or listener call.
                                dialog.findViewById<LinearLayout>(R.id.btn_progress_cancel)
                                    .setOnClickListener {
                                        MainActivity.setNoBackPress(false)
                                        (dialog.parent as? ViewGroup)?.removeView(dialog)
                                    }
                            }
                        }
                    }
                }
            // The empty click listener on the container consumes taps, so they do not reach the
            // views underneath the overlay.
            activity.runOnUiThread {
                dialog.findViewById<ConstraintLayout>(R.id.progressContainer).setOnClickListener {
                    // Intentionally empty
                }
                dialog.findViewById<LinearLayout>(R.id.btn_progress_cancel)
                    .setOnClickListener {
                        // After cancelling, this logs the cancel to ServerLog, calls the listener
                        // with "downloadBook" and removes the overlay. The response callback then
                        // takes its interruption path.
                        fuelRequest.cancel(true)
                        ServerLog.cancelDownloadZip(
                            context,
                            bookResponse.data?.id.toString(),
                            bookType,
                            62
                        )
                        listener.cancelDownloadUpload("downloadBook")
                        (dialog.parent as? ViewGroup)?.removeView(dialog)
                    }
            }
        } catch (e: OutOfMemoryError) {
            // OutOfMemoryError is an Error, not an Exception, so it needs its own catch. Both
            // catches only log.
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Follows the same flow as initDownloadBook but saves a PDF. It has no special 404 branch, so
     * every response is decided by the Result alone.
     */
    fun initDownloadEBook(
        context: Context,
        path: String,
        type: String,
        bookType: String,
        activity: FragmentActivity,
        bookItem: ASingleBookResponse,
        bookParentName: String
    ) {
        try {
            val dialog = View.inflate(context, R.layout.progressbar_determinate, null)
            // For example, bookType "text" with id 7 gives "text_7.pdf".
            val fileName = "${bookType}_${bookItem.data?.id}" + ".pdf"
            val ebookId = "https://files.media-host.example/api/media/pdfs/${bookItem.data?.pdfId}"
            MainActivity.setNoBackPress(true)
            dialog.bringToFront()
            activity.addContentView(
                dialog,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            val tvStatus = dialog.findViewById<TextView>(R.id.tv_progress_status)
            tvStatus.text = "0 %"
            dialog.findViewById<TextView>(R.id.tv_download_size).text = ""
            val pbDeter = dialog.findViewById<ProgressBar>(R.id.pb_deter)
            pbDeter.progress = 0
            ServerLog.downloadPdf(
                context,
                bookItem.data?.id.toString(),
                bookType,
                62
            )
            val fuelRequest = Fuel.download(ebookId)
                .fileDestination { response, url -> File(path, fileName) }
                .progress { readBytes, totalBytes ->
                    val p = (readBytes.toFloat() / totalBytes) * 100
                    dialog.findViewById<ProgressBar>(R.id.pb_deter).progress = p.toInt()
                    activity.runOnUiThread {
                        dialog.findViewById<TextView>(R.id.tv_progress_status).text =
                            "${p.toInt()} %"
                        dialog.findViewById<TextView>(R.id.tv_download_size).text =
                            "${utils.bytesToMBFormat(readBytes)} / ${
                                utils.bytesToMBFormat(totalBytes)
                            }"
                        dialog.findViewById<TextView>(R.id.tv_book_name).text =
                            bookParentName
                        dialog.findViewById<TextView>(R.id.tv_book_item_name).text =
                            bookItem.data?.name
                    }
                }
                .header(EncAndHash.getHeader(context))
                .response { request, response, result ->
                    dialog.findViewById<ProgressBar>(R.id.pb_deter).progress = 0
                    dialog.findViewById<TextView>(R.id.tv_progress_status).text = ""
                    when (result) {
                        is Result.Success -> {
                            val data = result.value
                            MainActivity.setNoBackPress(false)
                            (dialog.parent as? ViewGroup)?.removeView(dialog)
                            listener.resSuccess(fileName, type)
                        }
                        is Result.Failure -> {
                            val ex = result.error
                            // On failure, the delete targets filesDir/EBook, which is the download
                            // only when path points to that same folder.
                            val filePath = "${context.filesDir.absolutePath}/EBook/$fileName"
                            File(filePath).delete()
                            // The back-press and overlay rules match the book download: the
                            // overlay stays with an error message until cancel is tapped, except
                            // after an interruption.
                            MainActivity.setNoBackPress(!ex.causedByInterruption)
                            if (!ex.causedByInterruption) listener.resFailure(ex.message)
                            if (ex.exception is UnknownHostException ||
                                ex.exception is SocketTimeoutException ||
                                ex.exception is TimeoutException ||
                                ex.exception is SSLHandshakeException ||
                                ex.exception is SSLException
                            ) {
                                dialog.findViewById<TextView>(R.id.tv_progress_status).text =
                                    "دستگاه به اینترنت وصل نیست"
                            } else {
                                dialog.findViewById<TextView>(R.id.tv_progress_status).text =
                                    "خطایی رخ داده لطفا دوباره سعی کنید"
                            }
                            dialog.findViewById<LinearLayout>(R.id.btn_progress_cancel)
                                .setOnClickListener {
                                    MainActivity.setNoBackPress(false)
                                    (dialog.parent as? ViewGroup)?.removeView(dialog)
                                }
                        }
                    }
                }
            activity.runOnUiThread {
                dialog.findViewById<ConstraintLayout>(R.id.progressContainer).setOnClickListener {
                    // Intentionally empty
                }
                dialog.findViewById<LinearLayout>(R.id.btn_progress_cancel)
                    .setOnClickListener {
                        fuelRequest.cancel(true)
                        ServerLog.cancelDownloadPdf(
                            context,
                            bookItem.data?.id.toString(),
                            bookType,
                            62
                        )
                        listener.cancelDownloadUpload("downloadEBook")
                        (dialog.parent as? ViewGroup)?.removeView(dialog)
                    }
            }
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Downloads a post's PDF into path and reports "finished" on success. Every failure, including
     * a rejected file name, goes to resFailure with the file name.
     */
    fun initDownloadFile(
        context: Context,
        path: String,
        bookType: String,
        activity: Activity,
        postItem: PagePostDetail,
        bookParentName: String
    ) {
        try {
            val dialog = View.inflate(context, R.layout.progressbar_determinate, null)
            // Because postId and name come from the post data, the name may contain path segments;
            // isInsideFolder below checks for this.
            val fileName = "${postItem.postId}_${postItem.name}" + ".pdf"
            // A name that resolves outside path is rejected before any overlay, back-press flag or
            // request.
            if (!isInsideFolder(path, fileName)) {
                listener.resFailure(fileName)
                return
            }
            // When fromOutside is true, fileId is used as the whole URL and the auth header is
            // skipped. Otherwise fileId is appended to the media path and the header is added.
            val ebookId =
                if (postItem.fromOutside) postItem.fileId else "https://files.media-host.example/api/media/pdfs/${postItem.fileId}"
            MainActivity.setNoBackPress(true)
            // Unlike the other downloads, this one never calls bringToFront or logs to ServerLog.
            activity.addContentView(
                dialog,
                ViewGroup.LayoutParams(
                    ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT
                )
            )
            val tvStatus = dialog.findViewById<TextView>(R.id.tv_progress_status)
            tvStatus.text = "0 %"
            dialog.findViewById<TextView>(R.id.tv_download_size).text = ""
            val pbDeter = dialog.findViewById<ProgressBar>(R.id.pb_deter)
            pbDeter.progress = 0
            val fuelRequest = Fuel.download(ebookId)
                .fileDestination { response, url -> File(path, fileName) }
                .progress { readBytes, totalBytes ->
                    val p = (readBytes.toFloat() / totalBytes) * 100
                    dialog.findViewById<ProgressBar>(R.id.pb_deter).progress = p.toInt()
                    activity.runOnUiThread {
                        dialog.findViewById<TextView>(R.id.tv_progress_status).text =
                            "${p.toInt()} %"
                        dialog.findViewById<TextView>(R.id.tv_download_size).text =
                            "${utils.bytesToMBFormat(readBytes)} / ${
                                utils.bytesToMBFormat(totalBytes)
                            }"
                    }
                }
                .interrupt { request ->
                }
                .apply { if (!postItem.fromOutside) header(EncAndHash.getHeader(context)) }
                .response { request, response, result ->
                    dialog.findViewById<ProgressBar>(R.id.pb_deter).progress = 0
                    dialog.findViewById<TextView>(R.id.tv_progress_status).text = ""
                    when (result) {
                        is Result.Success -> {
                            val data = result.value
                            MainActivity.setNoBackPress(false)
                            (dialog.parent as? ViewGroup)?.removeView(dialog)
                            // The type is always "finished" here, because this method takes no
                            // type parameter.
                            listener.resSuccess(fileName, "finished")
                        }
                        is Result.Failure -> {
                            val ex = result.error
                            // Here the delete targets the real destination. Every failure, whether
                            // or not it was an interruption, clears the flag, removes the overlay
                            // and calls resFailure.
                            File(path, fileName).delete()
                            MainActivity.setNoBackPress(false)
                            (dialog.parent as? ViewGroup)?.removeView(dialog)
                            listener.resFailure(fileName)
                        }
                    }
                }
            activity.runOnUiThread {
                dialog.findViewById<ConstraintLayout>(R.id.progressContainer).setOnClickListener {
                    // Intentionally empty
                }
                dialog.findViewById<LinearLayout>(R.id.btn_progress_cancel)
                    .setOnClickListener {
                        // Cancel only stops the request and calls the listener. It neither removes
                        // the overlay nor clears the flag, which are left to the Failure branch
                        // above.
                        fuelRequest.cancel(true)
                        listener.cancelDownloadUpload("downloadFile")
                    }
            }
        } catch (e: OutOfMemoryError) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    /**
     * Resolves both paths with canonicalPath, which removes "." and ".." and follows symlinks. It
     * then checks that the target lies strictly below base. For example, base "/a/b" with
     * "../c.pdf" resolves to "/a/c.pdf", which is rejected.
     */
    private fun isInsideFolder(base: String, fileName: String): Boolean {
        val basePath = File(base, ".").canonicalPath
        val targetPath = File(base, fileName).canonicalPath
        // The trailing separator stops a sibling folder from matching: "/a/bc/x.pdf" starts with
        // "/a/b" but not with "/a/b/".
        val prefix = if (basePath.endsWith(File.separator)) basePath else basePath + File.separator
        // A fileName of "." resolves to base itself and lacks the trailing separator, so it
        // returns false.
        return targetPath.startsWith(prefix)
    }
}
