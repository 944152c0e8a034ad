/*
 * Shows a bottom-anchored dialog where the user picks a video, audio, image or PDF through a file
 * picker activity, copies the chosen content into app storage and reports the result to a
 * listener. The host must hand over four launchers through resultLauncher before any button is
 * pressed, then call showDialog, and forward picker results to onActivityResult. Each button
 * stores a type, builds a picker configuration and launches the matching launcher. Video and image
 * results get a JPEG thumbnail and are compressed behind a progress dialog, while audio and PDF go
 * straight to the listener. The paths of the compressed file and thumbnail, and the last reported
 * type, live in companion fields, so every instance shares them; an oversize file is deleted and a
 * warning is shown instead.
 */
package com.renbevo.vooop.utils.dialogs.upload

import android.app.Activity
import android.app.Dialog
import android.content.ContentResolver
import android.content.Context
import android.content.Intent
import android.database.Cursor
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.media.ThumbnailUtils
import android.net.Uri
import android.os.Build
import android.provider.MediaStore
import android.provider.OpenableColumns
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import androidx.activity.result.ActivityResultLauncher
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.Fragment
import com.iceteck.silicompressorr.SiliCompressor
import com.jaiselrahman.filepicker.activity.FilePickerActivity
import com.jaiselrahman.filepicker.config.Configurations
import com.jaiselrahman.filepicker.model.MediaFile
import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.DialogTypeUploadBinding
import com.renbevo.vooop.utils.dialogs.CompressDialog
import com.renbevo.vooop.utils.dialogs.NotificationDialog
import com.renbevo.vooop.utils.dialogs.notification.NotificationWarning
import com.renbevo.vooop.utils.executeAsyncTask
import com.renbevo.vooop.utils.isPieOrLess
import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.InputStream
import java.net.URISyntaxException
import java.util.UUID
import kotlinx.coroutines.CoroutineScope
import com.renbevo.vooop.utils.REQUEST_CODE_PICK_VIDEO
import com.renbevo.vooop.utils.REQUEST_CODE_PICK_AUDIO
import com.renbevo.vooop.utils.REQUEST_CODE_PICK_IMAGE
import com.renbevo.vooop.utils.REQUEST_CODE_PICK_FILE
import com.renbevo.vooop.utils.MAX_UPLOAD_SIZE

/**
 * Holds the state of one picking session: the views and callers captured by showDialog, the
 * launchers from resultLauncher, and the lowercase fileType that chooseFile branches on.
 */
class TypeUploadDialog {

    private lateinit var dialog: Dialog
    private lateinit var binding: DialogTypeUploadBinding
    private lateinit var dialogContainer: ConstraintLayout
    private lateinit var mContext: Context
    /**
     * Receives every accepted file; it is called only after the size check passes and the path is
     * non-empty.
     */
    private lateinit var mListener: OnClickDialogListener
    private lateinit var mActivity: Activity
    private lateinit var mFragment: Fragment
    private lateinit var coroutineScope: CoroutineScope
    private var mCaptureImageUri: Uri? = null
    /**
     * Lowercase picker category ("video", "audio", "image", "document"), unlike the capitalised
     * values stored in mFileType.
     */
    private var fileType = ""
    private val compressDialog = CompressDialog()

    interface OnClickDialogListener {
        // fileSize is in kilobytes (byte length divided by 1024), thumbnailPath is null for audio
        // and PDF, and duration is passed only for video and audio. The empty default body lets
        // implementers leave it out.
        fun next(filePath: String, thumbnailPath: String?, fileType: String, fileSize: Long,duration:Long? = null) {}
    }

    /**
     * These fields are static, so they outlive the dialog and are shared by all instances; decline
     * and the oversize paths clear them through any instance.
     */
    companion object {
        var mThumbnailPath = ""
        var mCompressedPath = ""
        var mCompressedPathArray: MutableList<String> = ArrayList()
        /**
         * Holds "Video", "Image", "Audio" or "Pdf" once a file has been accepted; decline reads it
         * to decide whether temporary files need deleting.
         */
        var mFileType = ""
    }

    /**
     * Shows the bottom dialog for choosing a video, audio, image or PDF file to upload.
     */
    fun showDialog(
        coroutineScope: CoroutineScope,
        fragment: Fragment,
        activity: Activity,
        context: Context,
        listener: OnClickDialogListener
    ) {
        binding = DialogTypeUploadBinding.inflate(LayoutInflater.from(context))
        dialog = Dialog(context)
        dialog.apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setCancelable(true)
            setContentView(binding.root)
            // Anchors the window at the bottom with a transparent background and the slide
            // animation, so only the inflated layout is drawn.
            window?.setGravity(Gravity.BOTTOM)
            window?.setBackgroundDrawableResource(R.color.transparent)
            window?.attributes?.windowAnimations = R.style.DialogAnimationSlide
        }
        dialogContainer = binding.dialogTypeUploadContainer
        val metrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        // Stretches the container to the full screen width in pixels, so the sheet spans edge to
        // edge instead of the default dialog width.
        dialogContainer.layoutParams.width = context.resources.displayMetrics.widthPixels


        // These are kept because chooseFile, compress and onActivityResult run after showDialog
        // returns and need the same context, activity and listener.
        mContext = context
        mActivity = activity
        mFragment = fragment
        mListener = listener
        this@TypeUploadDialog.coroutineScope = coroutineScope

        binding.btnCaptureImage.setOnClickListener { }
        binding.btnCaptureVideo.setOnClickListener { }

        binding.btnAddVideo.setOnClickListener {
            prepareChooseFile("video")
        }

        binding.btnAddAudio.setOnClickListener {
            prepareChooseFile("audio")

        }
        binding.btnAddDocument.setOnClickListener {
            prepareChooseFile("document")

        }
        binding.btnAddImage.setOnClickListener { prepareChooseFile("image") }

        // Only video and image leave app-owned temporaries (the compressed copy and the
        // thumbnail), so those are the only files removed on decline. Copies made by getFile for
        // audio or PDF are not touched here.
        binding.btnDecline.setOnClickListener {
            if (mFileType == "Video" || mFileType == "Image") {
                if (File(mCompressedPath).exists())
                    File(mCompressedPath).delete()

                if (File(mThumbnailPath).exists())
                    File(mThumbnailPath).delete()
                mCompressedPath = ""
                mThumbnailPath = ""
            }

            dismissDialog()
        }
        // Showing a dialog on a finishing activity can fail because its window is going away, so
        // in that case the dialog is built but never shown.
        if (!activity.isFinishing) dialog.show()
    }

    /**
     * fileType must be set first, because chooseFile picks its configuration and launcher from it.
     */
    private fun prepareChooseFile(type: String) {
        fileType = type
        chooseFile()
    }

    private lateinit var activityResultLauncherVideo: ActivityResultLauncher<Intent>

    private lateinit var activityResultLauncherAudio: ActivityResultLauncher<Intent>
    private lateinit var activityResultLauncherImage: ActivityResultLauncher<Intent>
    private lateinit var activityResultLauncherFile: ActivityResultLauncher<Intent>

    /**
     * Builds a picker configuration limited to one media kind and suffix set, passed under the
     * "CONFIGS" extra. A fileType outside the four cases launches nothing. The document
     * configuration does not set single choice mode or zero-size skipping, so those stay at the
     * library defaults.
     */
    private fun chooseFile() {
        val intent = Intent(mContext, FilePickerActivity::class.java)


        when (fileType) {
            "video" -> {
                intent.putExtra(
                    "CONFIGS", Configurations.Builder()
                        .setCheckPermission(true)
                        .enableImageCapture(false)
                        .enableVideoCapture(true)
                        .setShowVideos(true)
                        .setShowAudios(false)
                        .setShowImages(false)
                        .setShowFiles(false)
                        .setSuffixes("mp4")
                        .setSingleChoiceMode(true)
                        .setSkipZeroSizeFiles(true)
                        .build()
                )
                // The result returns through the host's launcher callback, which is expected to
                // forward it to onActivityResult.
                activityResultLauncherVideo.launch(intent)
            }
            "audio" -> {
                intent.putExtra(
                    "CONFIGS", Configurations.Builder()
                        .setCheckPermission(true)
                        .enableImageCapture(false)
                        .enableVideoCapture(false)
                        .setShowVideos(false)
                        .setShowAudios(true)
                        .setShowImages(false)
                        .setShowFiles(false)
                        .setSuffixes("mp3")
                        .setSingleChoiceMode(true)
                        .setSkipZeroSizeFiles(true)
                        .build()
                )
                activityResultLauncherAudio.launch(intent)

            }
            "image" -> {
                intent.putExtra(
                    "CONFIGS", Configurations.Builder()
                        .setCheckPermission(true)
                        .enableImageCapture(true)
                        .enableVideoCapture(false)
                        .setShowVideos(false)
                        .setShowAudios(false)
                        .setShowImages(true)
                        .setShowFiles(false)
                        .setSuffixes("png","jpg","jpeg")
                        .setSingleChoiceMode(true)
                        .setSkipZeroSizeFiles(true)
                        .build()
                )
                activityResultLauncherImage.launch(intent)

            }

            "document" -> {
                intent.putExtra(
                    "CONFIGS", Configurations.Builder()
                        .setCheckPermission(true)
                        .enableImageCapture(false)
                        .enableVideoCapture(false)
                        .setShowVideos(false)
                        .setShowAudios(false)
                        .setShowImages(false)
                        .setShowFiles(true)
                        .setSuffixes("pdf")
                        .build()
                )
                activityResultLauncherFile.launch(intent)

            }

        }

    }

    /**
     * Video thumbnails come from a MINI_KIND frame. Images are decoded at full size and then
     * cropped and scaled to 250x200. Any other type gets a blank 250x200 bitmap. If no frame or
     * bitmap can be produced, the !! throws, and onActivityResult's catch stops processing that
     * result.
     */
    private fun makeThumbnail(path: String, videoOrImage: String): Bitmap {
        return when (videoOrImage) {
            "video" -> {
                ThumbnailUtils.createVideoThumbnail(
                    path,
                    MediaStore.Video.Thumbnails.MINI_KIND
                )!!

            }
            "image" -> {
                val bitmap = BitmapFactory.decodeFile(path)
                ThumbnailUtils.extractThumbnail(bitmap, 250, 200)!!
            }
            else -> {
                Bitmap.createBitmap(250, 200, Bitmap.Config.ARGB_4444)
            }
        }

    }

    /**
     * Writes the bitmap as a quality-100 JPEG under filesDir/Downloads/Images with a random UUID
     * name, so successive thumbnails never overwrite one another. Write errors are only printed,
     * and the path is returned anyway, so it may point to a missing or partial file.
     */
    private fun saveImageTemporary(bitmap: Bitmap): String {

        var fileOutputStream: FileOutputStream?

        val filePath =
            mContext.applicationContext.filesDir.absolutePath + "/Downloads/Images/"
        val fileNameRandom = UUID.randomUUID().toString() + ".jpg"
        val file = File(filePath, fileNameRandom)
        // Creates the folders on first use; FileOutputStream would fail if the parent directory
        // did not exist.
        file.parentFile?.mkdirs()

        try {
            fileOutputStream = FileOutputStream(file)
            fileOutputStream.use {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 100, it)
                it.flush()
            }
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return file.absolutePath
    }

    /**
     * Runs the compression through executeAsyncTask with its pre, background and post callbacks.
     * The progress dialog opens before the work and closes in onPostExecute. For images only type
     * and path matter; for video, length is the picker's duration and is passed through to the
     * listener unchanged.
     */
    private fun compress(path: String, type: String, length: Long? = null) {
        try {
            if (type == "image") {
                coroutineScope.executeAsyncTask<Int, String>(onPreExecute = {
                    compressDialog.showDialog(mActivity, mContext)
                }, doInBackground = {
                    SiliCompressor.with(mContext).compress(
                        path,
                        File(
                            mContext.filesDir.absolutePath + "/Downloads/Images/"
                        )
                    )
                }, onPostExecute = {
                    mCompressedPath = it
                    try {
                        if (compressDialog.isShow()) compressDialog.dismissDialog()
                        // Size in kilobytes, so MAX_UPLOAD_SIZE is compared in KB. For example,
                        // 3,145,728 bytes gives 3072.
                        val fileSize =
                            File(mCompressedPath).length() / 1024
                        // Over the limit, both temporaries are deleted and the shared paths
                        // cleared before warning, so neither decline nor a later pick sees stale
                        // paths. The listener is not called.
                        if (fileSize >= MAX_UPLOAD_SIZE) {

                            if (File(mCompressedPath).exists())
                                File(mCompressedPath).delete()

                            if (File(mThumbnailPath).exists())
                                File(mThumbnailPath).delete()

                            mCompressedPath = ""
                            mThumbnailPath = ""

                            showWarning()
                        } else {
                            // For images only a non-empty compressed path is required; the
                            // thumbnail path is passed as is.
                            if (mCompressedPath != "") {
                                mFileType = "Image"
                                mListener.next(mCompressedPath, mThumbnailPath, mFileType, fileSize)
                            }
                        }
                    } catch (e: IOException) {
                        e.printStackTrace()
                    }
                }, onProgressUpdate = {
                    val percentage = it.toInt()
                })

            } else if (type == "video") {
                // Video output goes to filesDir/Downloads/Videos. A URISyntaxException leaves the
                // path empty. File("").length() is 0, so the size check passes, and the empty-path
                // guard below then keeps the listener from being called.
                coroutineScope.executeAsyncTask<Int, String>(onPreExecute = {
                    compressDialog.showDialog(mActivity, mContext)
                }, doInBackground = {
                    var compressedPath: String? = null
                    try {
                        compressedPath = SiliCompressor.with(mContext)
                            .compressVideo(path, mContext.filesDir.absolutePath + "/Downloads/Videos/")
                    } catch (e: URISyntaxException) {
                        e.printStackTrace()
                    }
                    mCompressedPath = compressedPath ?: ""
                    compressedPath ?: ""
                },
                    onPostExecute = {
                        mCompressedPath = it
                        if (compressDialog.isShow()) compressDialog.dismissDialog()
                        val fileSize =
                            File(mCompressedPath).length() / 1024
                        if (fileSize >= MAX_UPLOAD_SIZE) {

                            if (File(mCompressedPath).exists())
                                File(mCompressedPath).delete()

                            if (File(mThumbnailPath).exists())
                                File(mThumbnailPath).delete()
                            mCompressedPath = ""
                            mThumbnailPath = ""
                            showWarning()
                        } else {
                            // Video needs both the compressed file and its thumbnail before the
                            // listener is notified.
                            if (mCompressedPath != "" && mThumbnailPath != "") {
                                mFileType = "Video"
                                mListener.next(mCompressedPath, mThumbnailPath, mFileType, fileSize,length)
                            }
                        }
                    },
                    onProgressUpdate = {
                        val percentage = it.toInt()
                    })
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }


    /**
     * Called from every path where a picked or compressed file reaches MAX_UPLOAD_SIZE kilobytes.
     * It shows the fixed warning title over the warning background.
     */
    private fun showWarning() {
        NotificationDialog.Builder(mActivity)
            .title("حداکثر حجم مجاز 200 مگابایت می باشد")
            .background(NotificationWarning)
            .build()
    }


    /**
     * Copies the content behind the uri into filesDir under its display name. A later file with
     * the same name overwrites the earlier copy. Copy failures are printed and rethrown as an
     * IOException.
     */
    @Throws(IOException::class)
    fun getFile(context: Context, uri: Uri): File{
        // Only the last path segment of the provider's display name is used
        val destinationFilename: File =
            File(context.filesDir.path.toString() + File.separatorChar + File(queryName(context, uri)).name)
        // use closes the stream even when the copy throws. A null stream from the resolver fails
        // at ins!!, and that failure is wrapped in the IOException like any other.
        try {
            context.contentResolver.openInputStream(uri).use { ins ->
                createFileFromStream(
                    ins!!,
                    destinationFilename
                )
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            throw IOException(ex)
        }
        return destinationFilename
    }

    /**
     * Copies in 4096-byte chunks until read returns -1, or 0. FileOutputStream truncates any
     * existing file, which is how a repeated name overwrites. The caller owns ins and closes it.
     */
    private fun createFileFromStream(ins: InputStream, destination: File) {
        try {
            FileOutputStream(destination).use { os ->
                val buffer = ByteArray(4096)
                var length: Int
                while (ins.read(buffer).also { length = it } > 0) {
                    os.write(buffer, 0, length)
                }
                os.flush()
            }
        } catch (ex: Exception) {
            ex.printStackTrace()
            throw ex
        }
    }

    private fun queryName(context: Context, uri: Uri): String {
        // Queries all columns and reads DISPLAY_NAME from the first row. A null cursor throws at
        // the !!, and finally closes the cursor on every other path.
        val returnCursor: Cursor = context.contentResolver.query(uri, null, null, null, null)!!
        try {
            val nameIndex: Int = returnCursor.getColumnIndex(OpenableColumns.DISPLAY_NAME)
            returnCursor.moveToFirst()
            val name: String = returnCursor.getString(nameIndex)
            return name
        } finally {
            returnCursor.close()
        }
    }

    /**
     * The picked list is parsed once before branching. Each branch needs a non-null list, and all
     * except the document branch also need RESULT_OK. An exception for one item is caught outside
     * forEach, so any remaining items are skipped.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent) {
        val result = mediaFiles(data)
        when (requestCode) {
            // video
            REQUEST_CODE_PICK_VIDEO -> {
                if (resultCode == Activity.RESULT_OK && result != null) {
                    try {
                        result.forEach {
                            val mediaPath = getFile(mContext, it.uri)
                            val duration = it.duration
                            // The thumbnail is saved before compress starts, so mThumbnailPath is
                            // already set when the video post step checks it.
                            mThumbnailPath = saveImageTemporary(
                                makeThumbnail(
                                    mediaPath.path,
                                    "video"
                                )
                            )
                            compress(mediaPath.path, "video",duration)
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }

            }
            // audio
            REQUEST_CODE_PICK_AUDIO -> {
                if (resultCode == Activity.RESULT_OK && result != null) {
                    try {
                        result.forEach {
                            val mediaPath = getFile(mContext, it.uri)
                            val duration = it.duration
                            // Size comes from the picker's MediaFile, not from the copied file,
                            // converted to KB. The cleanup below only affects temporaries from an
                            // earlier video or image pick; the audio copy just made stays in
                            // filesDir.
                            val fileSize =
                                it.size / 1024
                            if (fileSize >= MAX_UPLOAD_SIZE) {
                                if (File(mCompressedPath).exists())
                                    File(mCompressedPath).delete()
                                if (File(mThumbnailPath).exists())
                                    File(mThumbnailPath).delete()
                                mCompressedPath = ""
                                mThumbnailPath = ""
                                showWarning()
                            } else {
                                if (mediaPath.path != "") {
                                    mFileType = "Audio"
                                    mListener.next(mediaPath.path, null, mFileType, fileSize,duration)
                                }
                            }

                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // image
            REQUEST_CODE_PICK_IMAGE -> {
                if (resultCode == Activity.RESULT_OK && result != null) {
                    try {
                        result.forEach {
                            val mediaPath = getFile(mContext, it.uri)
                            mThumbnailPath = saveImageTemporary(
                                makeThumbnail(
                                    mediaPath.path,
                                    "image"
                                )
                            )
                            compress(mediaPath.path, "image")
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
            // document (pdf)
            REQUEST_CODE_PICK_FILE -> {
                if (resultCode == Activity.RESULT_OK) {
                    if (result != null) {
                        try {
                            result.forEach {
                                val mediaPath = getFile(mContext, it.uri)
                                if (mediaPath != null) {
                                    // On Pie or lower the picker's own path is sent; on newer
                                    // versions the copy in filesDir is sent. A null picker path
                                    // fails at pdfPath!! and is caught below.
                                    val pdfPath:String? = if (isPieOrLess()){
                                        it.path
                                    } else mediaPath.path
                                    val fileSize =
                                        it.size / 1024
                                    if (fileSize >= MAX_UPLOAD_SIZE) {
                                        if (File(mCompressedPath).exists())
                                            File(mCompressedPath).delete()
                                        if (File(mThumbnailPath).exists())
                                            File(mThumbnailPath).delete()
                                        mCompressedPath = ""
                                        mThumbnailPath = ""
                                        showWarning()
                                    } else {
                                        if (pdfPath != "") {
                                            mFileType = "Pdf"
                                            mListener.next(pdfPath!!, null, mFileType, fileSize)
                                        }
                                    }
                                }

                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                } else {
                    // canceled or something went wrong
                    if (mCaptureImageUri != null) {
                        val cr: ContentResolver = mContext.contentResolver
                        cr.delete(mCaptureImageUri!!, null, null)
                    }
                }
            }
        }
    }


    /**
     * API 33 and later use the typed overload, and older versions use the untyped one. Either
     * returns null when the "MEDIA_FILES" extra is absent.
     */
    private fun mediaFiles(data: Intent): ArrayList<MediaFile>? =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
            data.getParcelableArrayListExtra(
                "MEDIA_FILES",
                MediaFile::class.java
            )
        } else {
            data.getParcelableArrayListExtra(
                "MEDIA_FILES"
            )
        }

    fun dismissDialog() {
        // dialog is lateinit, so this guard lets callers dismiss before showDialog has ever run
        // without throwing.
        if (this::dialog.isInitialized) {
            dialog.dismiss()
        }
    }

    /**
     * Reports false rather than throwing when showDialog has not been called yet.
     */
    fun isShow(): Boolean {
        if (this::dialog.isInitialized) {
            return dialog.isShowing
        }
        return false
    }

    /**
     * chooseFile reads these lateinit fields, so a button press before this call throws
     * UninitializedPropertyAccessException. The launchers themselves are created by the host.
     */
    fun resultLauncher(
        launcherVideo: ActivityResultLauncher<Intent>,
        launcherAudio: ActivityResultLauncher<Intent>,
        launcherImage: ActivityResultLauncher<Intent>,
        launcherFile: ActivityResultLauncher<Intent>
    ) {
        this@TypeUploadDialog.activityResultLauncherVideo = launcherVideo
        this@TypeUploadDialog.activityResultLauncherAudio = launcherAudio
        this@TypeUploadDialog.activityResultLauncherImage = launcherImage
        this@TypeUploadDialog.activityResultLauncherFile = launcherFile
    }

}
