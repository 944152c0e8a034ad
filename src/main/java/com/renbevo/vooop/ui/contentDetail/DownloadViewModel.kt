/*
 * Downloads a post's file over HTTP with Fuel into a downloads folder chosen by file type, and
 * reports the status, total size and bytes read through LiveData. downloadContent opens the output
 * stream and starts the request. When the request finishes, it either writes an empty marker file
 * next to the content or deletes the partial output and posts a failure or cancellation. A post
 * counts as downloaded only when that marker exists. isDownloadedFile checks the marker, and
 * deleteFileFromInternal removes it together with the content. Every path comes from pathName, so
 * all methods agree on file locations.
 */
package com.renbevo.vooop.ui.contentDetail

import android.app.Application
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.github.kittinunf.fuel.Fuel
import com.github.kittinunf.fuel.core.requests.CancellableRequest
import com.github.kittinunf.result.Result
import com.renbevo.vooop.base.viewmodel.BaseAndroidViewModel
import com.renbevo.vooop.models.Post
import com.renbevo.vooop.utils.downloadsAudiosPath
import com.renbevo.vooop.utils.downloadsDocumentsPath
import com.renbevo.vooop.utils.downloadsImagesPath
import com.renbevo.vooop.utils.downloadsVideosPath
import com.renbevo.vooop.utils.ServerConfig
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import com.renbevo.vooop.utils.TIMEOUT_DOWNLOAD
import com.renbevo.vooop.utils.TIMEOUT_READ

class DownloadViewModel(application: Application) : BaseAndroidViewModel(application) {

    private val context = getApplication<Application>()

    private val _downloadStatus = MutableLiveData<FileDownloadStatus>()
    private val _totalBytes = MutableLiveData<Long>()
    private val _progress = MutableLiveData<Long>()

    /**
     * Handle to the request in flight; each download call replaces it, and it is used only for
     * cancellation.
     */
    private  var fuelDownload:CancellableRequest? = null

    private var isCancelFileDownloading = false

    val downloadStatus: LiveData<FileDownloadStatus> get() = _downloadStatus

    val totalBytes: LiveData<Long> get() = _totalBytes

    val progress: LiveData<Long> get() = _progress


    fun downloadContent(url:String, post:Post, isTempPdf:Boolean = false) {

        val strURL = ServerConfig.rewrite(if (!url.startsWith("https://") && !url.startsWith("http://")) "https://$url" else url)

        val base = pathName(post)

        // The output file is opened before the request, so an unwritable path fails early with a
        // user message and makes no network call; FileNotFoundException is an IOException, so it
        // is caught here.
        val stream = try {
            FileOutputStream(File(base))
        } catch (e: IOException) {
            _downloadStatus.postValue(FileDownloadStatus.Failed("خطایی رخ داده لطفا دوباره سعی کنید"))
            return
        }

        _downloadStatus.postValue(FileDownloadStatus.Downloading)

        // Fuel streams the response body straight into the already opened stream instead of
        // buffering it in memory.
        fuelDownload = Fuel.download(strURL)
            .streamDestination { response, request ->
                Pair(stream) { request.body.toStream() }
            }
            .progress { readBytes, totalBytes ->

                if (_downloadStatus.value != FileDownloadStatus.Downloading)  {
                    // Re-posts Downloading if the status has moved away, for example after a reset
                    // during the transfer; value can lag behind postValue, so this may post
                    // redundantly.
                    _downloadStatus.postValue(FileDownloadStatus.Downloading)
                }

                // Both counts go through postValue, so observers see only the latest values when
                // updates arrive faster than the main thread handles them.
                _totalBytes.postValue(totalBytes)
                _progress.postValue(readBytes)
            }
            .timeoutRead(TIMEOUT_READ)
            .timeout(TIMEOUT_DOWNLOAD)
            .response { result ->

                when (result) {
                    is Result.Success -> {
                        val byte = result.get()
                        // marker file that flags the download as complete
                        val path = pathName(post) + "fileSaved"
                        // The empty marker, e.g. "<videos folder>12_7.mp4fileSaved", is what
                        // isDownloadedFile checks; without it, a finished file still counts as not
                        // downloaded.
                        val fileSaved = File(path)
                        fileSaved.createNewFile()
                        if (isTempPdf)
                            // Temp PDF downloads report their own state, which carries no path.
                            _downloadStatus.postValue(FileDownloadStatus.DownloadedTempPdf)
                        else {
                            _downloadStatus.postValue(FileDownloadStatus.Downloaded(path))
                        }
                    }

                    is Result.Failure -> {
                        // The stream is closed before cleanup so the partial file is released
                        // before it is deleted.
                        stream.close()
                        val ex = result.error

                        // An interrupted request, as caused by cancelFileDownloading, is reported
                        // as Canceled instead of Failed after its partial output is removed.
                        if (ex.causedByInterruption) {
                            deleteFileFromInternal(post)
                            _downloadStatus.postValue(FileDownloadStatus.Canceled)
                            return@response
                        }

                        val error = ex.exception
                        // Every other failure also deletes partial output; only the message
                        // differs, with IOException treated as a connection problem and
                        // OutOfMemoryError as low memory.
                        when (error) {
                            is IOException -> {
                                deleteFileFromInternal(post)
                                _downloadStatus.postValue(FileDownloadStatus.Failed("خطا در اتصال به اینترنت"))
                            }

                            is OutOfMemoryError -> {
                                deleteFileFromInternal(post)
                                _downloadStatus.postValue(FileDownloadStatus.Failed("برنامه‌های خود را بسته و دوباره سعی کنید"))

                            }

                            else -> {
                                deleteFileFromInternal(post)
                                _downloadStatus.postValue(FileDownloadStatus.Failed("خطایی رخ داده لطفا دوباره سعی کنید"))

                            }

                        }
                    }
                }
            }
    }


    private fun pathName(post: Post): String {
        // For post 12, item 7 and type mp4, this is the videos folder path directly followed by
        // "12_7.mp4"; no separator is inserted between the two.
        return folderAddress(post.fileType).plus(fileName(post))
    }

    private fun fileName(post: Post) = post.postId.toString() + "_" + post.itemId + "." + post.fileType


    private fun folderAddress(fileType: String?): String {

        // Matching is exact and case-sensitive, so "JPG" or any other unlisted type gets an empty
        // folder and the path is a bare relative file name.
        return when (fileType) {
            "png", "jpeg", "jpg" -> context.downloadsImagesPath()
            "mp3" -> context.downloadsAudiosPath()
            "mp4" -> context.downloadsVideosPath()
            "pdf" -> context.downloadsDocumentsPath()
            else -> ""
        }
    }


    fun deleteFileFromInternal(post: Post) {
        val fileName = File(pathName(post))
        val fileSaved = File(pathName(post) + "fileSaved")
        val fileSerialized = File(pathName(post) + "fileSavedSerialized")
        // deleteRecursively does not throw for a missing file, so this can run after a partial
        // download or none at all; the serialized companion file is removed here as well.
        fileName.deleteRecursively()
        fileSaved.deleteRecursively()
        fileSerialized.deleteRecursively()
    }

    fun isDownloadedFile(post: Post): Boolean {
        val path = pathName(post) + "fileSaved"
        val fileSaved = File(path)
        // Only the marker is checked, not the content file itself.
        return fileSaved.isFile
    }


    fun cancelFileDownloading() {
        // Does nothing if no download was started; cancel(true) interrupts the running request so
        // its response handler reports it as cancelled.
        fuelDownload?.let {
            isCancelFileDownloading = true
            it.cancel(true)
        }
    }

    fun resetDownloadStatus() {
        // setValue is used here, so this must run on the main thread, unlike the postValue calls
        // made from the Fuel callbacks.
        _progress.value = null
        _totalBytes.value = null
        _downloadStatus.value = FileDownloadStatus.Nothing
    }

    override fun onCleared() {
        // The request is cancelled before the status is reset, so no transfer keeps writing after
        // the view model is cleared.
        cancelFileDownloading()
        resetDownloadStatus()
        super.onCleared()
    }
}
