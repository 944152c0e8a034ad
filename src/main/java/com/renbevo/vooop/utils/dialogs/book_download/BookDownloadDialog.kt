package com.renbevo.vooop.utils.dialogs.book_download

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import androidx.core.content.ContextCompat
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.requests.CancellableRequest
import com.github.kittinunf.result.Result
import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.DialogDownloadBookBinding
import com.renbevo.vooop.utils.DownloadType
import com.renbevo.vooop.utils.FileHelper
import com.renbevo.vooop.utils.ServerConfig
import com.renbevo.vooop.utils.bytesToMBFormatWithoutLetters
import com.renbevo.vooop.utils.eBookPath
import com.renbevo.vooop.utils.loadImage
import com.renbevo.vooop.utils.purchasePath
import com.renbevo.vooop.utils.dialogs.NotificationDialog
import com.renbevo.vooop.utils.dialogs.notification.NotificationError
import com.renbevo.vooop.utils.dialogs.notification.NotificationWarning
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import kotlin.UninitializedPropertyAccessException
import com.renbevo.vooop.utils.TIMEOUT_DOWNLOAD
import com.renbevo.vooop.utils.TIMEOUT_READ

class BookDownloadDialog {

    /**
     * Starts true so the first tap downloads; it is false both while downloading and after a
     * finished download, and the view tags tell those two states apart.
     */
    private var shouldDownloadEbook = true
    private lateinit var binding: DialogDownloadBookBinding
    private lateinit var dialog: Dialog
    private lateinit var dialogContainer: FrameLayout
    private lateinit var bookParentName: String
    private lateinit var bookName: String
    private lateinit var bookUrl: String
    private lateinit var mActivity: Activity
    private lateinit var mContext: Context
    private var bookId = -1
    private lateinit var bookImageUrl: String
    private lateinit var listener: IBookDownloadDialog
    private lateinit var type: DownloadType
    private var fuelRequest: CancellableRequest? = null
    private var currentStream: FileOutputStream? = null

    fun showDialog(
        activity: Activity,
        context: Context,
        bookUrl: String,
        bookId: Int,
        bookParentName: String,
        bookName: String,
        bookImageUrl: String,
        type: DownloadType,
        listener: IBookDownloadDialog
    ) {
        mActivity = activity
        mContext = context
        this.bookUrl = bookUrl
        this.bookId = bookId
        this.bookParentName = bookParentName
        this.bookName = bookName
        this.bookImageUrl = bookImageUrl
        this.type = type
        this.listener = listener
        binding = DialogDownloadBookBinding.inflate(LayoutInflater.from(context))
        dialog = Dialog(context, android.R.style.Theme_NoTitleBar_Fullscreen)
        dialog.setCancelable(true)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimationFade
        dialog.window?.setGravity(Gravity.BOTTOM)

        dialogContainer = binding.flDialogDownloadBook

        binding.tvParentNameDialogDownload.text = bookParentName
        binding.tvBookNameDialogDownload.text = bookName
        binding.ivBookImage.loadImage(bookImageUrl, R.drawable.placeholder2)

        // Three roles by state: idle starts a download, a running download (flag false, tag not
        // "read the book") is cancelled, and after success the tag opens the book.
        binding.btnDownloadEbook.setOnClickListener {
            if (shouldDownloadEbook)
                handleDownloadStatus(BookDownloadStatus.Download)
            else if (!shouldDownloadEbook && it.tag != "read the book")
                handleDownloadStatus(BookDownloadStatus.DownloadCanceled)
            if (it.tag == "read the book") {
                safeDismissDialog()
                listener.showTheDownloadedBook()
            }
        }

        // Unlike the button, this text never cancels: while downloading it does nothing.
        binding.tvDownloadTheBook.setOnClickListener {
            if (shouldDownloadEbook) {
                handleDownloadStatus(BookDownloadStatus.Download)
            }
            if (it.tag == "read the book") {
                safeDismissDialog()
                listener.showTheDownloadedBook()
            }
        }

        binding.ivMoreReadTheBook.setOnClickListener {
            safeDismissDialog()
            listener.showTheDownloadedBook()
        }

        binding.ivClose.setOnClickListener {
            safeDismissDialog()
        }

        // The card's tag is "downloading" during a transfer, which matches neither branch, so taps
        // are ignored until it succeeds or fails.
        binding.cvDialogDownloadTheBook.setOnClickListener {
            if (it.tag == "read the book") {
                safeDismissDialog()
                listener.showTheDownloadedBook()
            }
            if (it.tag == "download the book") {
                handleDownloadStatus(BookDownloadStatus.Download)
            }
        }

        setBtnDownloadIcon(binding)

        setTvDownloadBookTitle(binding)

        // Back or outside taps also go through safeDismissDialog, so an in-flight request is
        // cancelled rather than left writing the file.
        dialog.setOnCancelListener {
            safeDismissDialog()
        }
        // Showing a dialog on a finishing activity fails with a bad window token, so it is
        // skipped.
        if (!activity.isFinishing)
            dialog.show()
    }

    private fun handleDownloadStatus(downloadStatus: BookDownloadStatus) {
        when (downloadStatus) {
            BookDownloadStatus.Download -> {
                setUIForDownload()
                downloadEbook(
                    context = mContext,
                    activity = mActivity,
                    url = bookUrl,
                    type = type,
                    bookId = bookId
                )
            }
            BookDownloadStatus.Downloaded -> {
                setUIForDownloaded()
                // Only listeners that also implement IEbookDownloadDialog get the extra button
                // refresh.
                if (listener is IEbookDownloadDialog)
                    (listener as IEbookDownloadDialog)
                        .updateDownloadButtonUI()
            }
            BookDownloadStatus.DownloadFailed -> {
                setUIForDownloadFailed()
            }
            BookDownloadStatus.DownloadCanceled -> {
                setUIForDownloadFailed()
                // Cancelling makes the request fail with an interruption, so the failure branch
                // deletes the partial file but shows no notification.
                fuelRequest?.cancel(true)
            }
        }
    }

    private fun downloadEbook(
        context: Context,
        activity: Activity,
        url: String,
        type: DownloadType,
        bookId: Int
    ) {
        try {
            // With bookId 42 this gives "school_42.pdf" for Ebook and "school_42.zip" for AR.
            val fileName = when (type) {
                DownloadType.AR -> "school_$bookId.zip"
                DownloadType.Ebook -> "school_$bookId.pdf"
            }
            val filePath = when (type) {
                DownloadType.Ebook -> context.eBookPath()
                DownloadType.AR -> context.purchasePath()
            }
            // The target file is opened before the request starts, and streamDestination writes
            // the response body straight into it.
            val temp = FileOutputStream(File(filePath, fileName))
            currentStream = temp
            // Setup errors thrown before the request is queued go to the catch below and are only
            // printed, so no response callback runs for them.
            fuelRequest = Fuel.download(ServerConfig.rewrite("https://$url"))
                .streamDestination { response, request ->
                    Pair(temp) {
                        request.body.toStream()
                    }
                }.progress { readBytes, totalBytes ->
                    activity.runOnUiThread {
                        binding.tvBookSizeInMegabyte.text = context.getString(
                            R.string.byte_to_mega_byte,
                            bytesToMBFormatWithoutLetters(readBytes),
                            bytesToMBFormatWithoutLetters(totalBytes)
                        )
                    }
                }.timeout(TIMEOUT_DOWNLOAD) // in milliseconds
                .timeoutRead(TIMEOUT_READ) // in milliseconds
                .response { _, response, result ->
                    when (result) {
                        is Result.Failure -> {
                            temp.close()
                            if (currentStream !== temp) return@response
                            val err = result.error
                            handleDownloadStatus(BookDownloadStatus.DownloadFailed)
                            deleteFile(type, context, fileName)
                            // An interruption comes from our own cancel(true), so no message is
                            // shown for it.
                            if (!err.causedByInterruption) {
                                if (err.exception is IOException) {
                                    NotificationDialog.Builder(activity)
                                        .title("دستگاه به اینترنت وصل نیست")
                                        .background(NotificationWarning)
                                        .build()
                                }
                                // A 404 counts as "nothing to download" only when the status
                                // message is also exactly "Not Found".
                                else if (response.statusCode == 404 && response.responseMessage == "Not Found")
                                    NotificationDialog.Builder(activity)
                                        .title(context.getString(R.string.nothing_to_download))
                                        .background(NotificationWarning)
                                        .build()
                                else {
                                    NotificationDialog.Builder(activity)
                                        .title("خطایی رخ داده\u200c است")
                                        .background(NotificationError)
                                        .build()
                                }
                            }
                        }
                        is Result.Success -> {
                            val data = result.get()
                            when (type) {
                                DownloadType.AR -> {
                                    // AR packages are zips: they are extracted and then deleted.
                                    downloadARCompleted(fileName)
                                }
                                DownloadType.Ebook -> {
                                    // The empty "school_42.pdf fileSaved" file is written only
                                    // here, after success, and marks the PDF as complete; a failed
                                    // download leaves no marker.
                                    File(filePath, "$fileName fileSaved").createNewFile()
                                }
                            }
                            handleDownloadStatus(BookDownloadStatus.Downloaded)
                        }
                    }
                }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private fun setUIForDownload() {
        binding.tvDownloadTheBook.text =
            "در حال دانلود کتاب ..."
        binding.btnDownloadEbook.setImageDrawable(
            ContextCompat.getDrawable(
                mContext, R.drawable.ic_close
            )
        )
        binding.tvBookSizeInMegabyte.visibility = View.VISIBLE
        binding.tvMegabyteHolder.visibility = View.VISIBLE
        binding.cvDialogDownloadTheBook.tag = "downloading"
        shouldDownloadEbook = false
    }

    private fun setUIForDownloaded() {
        binding.btnDownloadEbook.setImageDrawable(
            ContextCompat.getDrawable(
                mContext,
                if (type == DownloadType.Ebook) R.drawable.ic_downloadedbook_white else R.drawable.ic_scan
            ))
        binding.tvDownloadTheBook.text = if (listener is IARDownloadDialog)
            "کتاب رو اسکن کن" else "کتاب رو مطالعه کن"
        binding.tvBookSizeInMegabyte.text = ""
        binding.ivMoreReadTheBook.visibility = View.VISIBLE
        binding.tvBookSizeInMegabyte.visibility = View.GONE
        binding.tvMegabyteHolder.visibility = View.GONE
        // All three views get this tag so any of them opens the book on the next tap.
        binding.tvDownloadTheBook.tag = "read the book"
        binding.btnDownloadEbook.tag = "read the book"
        binding.cvDialogDownloadTheBook.tag = "read the book"
        shouldDownloadEbook = false
    }

    private fun setUIForDownloadFailed() {
        setBtnDownloadIcon(binding)
        setTvDownloadBookTitle(binding)
        binding.tvBookSizeInMegabyte.text = ""
        binding.tvMegabyteHolder.visibility = View.GONE
        binding.tvBookSizeInMegabyte.visibility = View.GONE
        binding.ivMoreReadTheBook.visibility = View.GONE
        binding.tvDownloadTheBook.tag = ""
        binding.btnDownloadEbook.tag = ""
        // The card's tag is reset to "download the book" so tapping it retries after a failure or
        // cancel.
        binding.cvDialogDownloadTheBook.tag = "download the book"
        shouldDownloadEbook = true
    }

    private fun setTvDownloadBookTitle(binding: DialogDownloadBookBinding) {
        binding.tvDownloadTheBook.text =
            if (type == DownloadType.Ebook) "کتاب رو دانلود کن"
            else "کتاب رو اسکن کن"
    }

    private fun setBtnDownloadIcon(binding: DialogDownloadBookBinding) {
        binding.btnDownloadEbook.setImageDrawable(
            ContextCompat.getDrawable(
                mContext ,
                if (type == DownloadType.Ebook) R.drawable.ic_downloadbook else R.drawable.ic_scan
            )
        )
    }

    private fun downloadARCompleted(fileName: String) {
        unZip(mContext.purchasePath() + fileName)
        val zipFile = mContext.purchasePath() + fileName
        // The zip is removed once it has been extracted into its folder.
        File(zipFile).delete()
        if (listener is IARDownloadDialog)
            (listener as IARDownloadDialog).changeBookmarkStatus()
    }

    private fun unZip(fileName: String) {
        // dropLast(4) strips ".zip", so ".../school_42.zip" unpacks into ".../school_42", which is
        // created first.
        File(fileName.dropLast(4)).mkdir()
        FileHelper.unzip(
            fileName,
            fileName.dropLast(4)
        )
    }

    private fun deleteFile(type: DownloadType, context: Context, fileName: String) {
        when (type) {
            DownloadType.AR -> {
                File(context.purchasePath() + fileName).deleteRecursively()
            }
            DownloadType.Ebook -> {
                File(context.eBookPath() + fileName).deleteRecursively()
            }
        }
    }

    private fun safeDismissDialog() {
        fuelRequest?.cancel(true)
        dismissDialog()
    }

    fun dismissDialog() {
        // Posted to the main looper so it can be called from network callbacks; the 500 ms delay
        // lets the fade animation and the cancel settle first.
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                if (!mActivity.isFinishing) {
                    if (isShow()) dialog.dismiss()
                }
            } catch (e: UninitializedPropertyAccessException) {
                if (isShow())dialog.dismiss()
            }
        }, 500)
    }

    fun isShow(): Boolean {
        // Safe to call before showDialog, when the lateinit dialog is still unset.
        return if (!this::dialog.isInitialized)
            false
        else dialog.isShowing
    }
}
