/*
 * Shows a full-screen, non-cancelable dialog that collects a title, a description and a page range
 * for a file already prepared on disk, then sends it through DownloadUpload, which reports back
 * through the DownloadUploadResponse callbacks here. showDialog must run first, because it stores
 * the book id, start page, optional end page and file paths that setupEvents, validation and
 * uploadPost later read. The upload button runs validation, which calls uploadPost only when the
 * entered range fits the allowed one. On cancel or on a successful upload, the compressed and
 * thumbnail files of video or image content are deleted before the listener is told.
 */
package com.renbevo.vooop.utils.dialogs.upload

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.EditText
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.renbevo.vooop.R
import com.renbevo.vooop.models.ASingleBookResponse
import com.renbevo.vooop.utils.DownloadUpload
import com.renbevo.vooop.utils.Permissions
import com.renbevo.vooop.utils.Utils
import com.renbevo.vooop.utils.dialogs.CompressDialog
import com.renbevo.vooop.utils.dialogs.ConnectionErrorDialog
import com.renbevo.vooop.utils.dialogs.ServerErrorDialog
import com.renbevo.vooop.utils.toasts.CustomToast
import java.io.File

/**
 * Each instance holds one dialog reference; calling showDialog again replaces it, and
 * dismissDialog and isShow act only on the latest one.
 */
class UploadDialog : DownloadUpload.DownloadUploadResponse {
    private lateinit var dialogContainer: ConstraintLayout
    private var dialog:Dialog? = null
    private lateinit var mListener:OnClickDialogListener
    private lateinit var mContext: Context
    private lateinit var mActivity: Activity

    //data
    private var mBookId = 0
    /**
     * Start page with leading zeros removed, so "007" is stored as 7; it is the lower bound in
     * both validation modes.
     */
    private var mFromPage = 0
    /**
     * Null or blank selects single-page mode, where both fields must equal mFromPage; otherwise it
     * holds the last allowed page as text, parsed with toInt during validation.
     */
    private var mToPage:String? = null
    private var typeVisibilityState = false
    /**
     * True only when showDialog got type "school"; it is passed unchanged to initUpload.
     */
    private var isSchoolContent = false

    private val utils = Utils()
    private val customToast = CustomToast()
    private val compressDialog = CompressDialog()
    private val rangeInfoDialog = RangeInfoDialog()
    private val serverErrorDialog = ServerErrorDialog()
    private val connectionErrorDialog = ConnectionErrorDialog()
    private var permission: Permissions? = null
    private lateinit var downloadUpload: DownloadUpload

    interface OnClickDialogListener{
        fun cancel()
        fun success()
    }
    companion object{
        /**
         * Companion fields are shared by every UploadDialog instance, so the paths set by the
         * latest showDialog are the ones that cleanup deletes and clears.
         */
        var mCompressedPath = ""
        var mThumbnailPath = ""
        var mFileType = ""
    }

    fun showDialog(
        activity: Activity,
        context: Context,
        book: ASingleBookResponse,
        bookParentName: String,
        type: String,
        fromPage: String,
        toPage: String?,
        filePath: String,
        thumbnailPath: String,
        fileType: String,
        listener: OnClickDialogListener
    ){
        dialog = Dialog(context)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog!!.setCancelable(false)
        dialog!!.setContentView(R.layout.dialog_upload)
        dialog!!.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog!!.window?.attributes?.windowAnimations = R.style.DialogAnimationFade
        dialog!!.window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN)
        dialogContainer = dialog!!.findViewById(R.id.dialog_upload_container)
        val metrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(metrics)
        // The container takes the full screen width and height from the context's display metrics.
        dialogContainer.layoutParams.width = context.resources.displayMetrics.widthPixels * 1
        dialogContainer.layoutParams.height = context.resources.displayMetrics.heightPixels * 1

        //store data
        dialog!!.findViewById<TextView>(R.id.tv_book_name).text = "$bookParentName - ${book.data?.name}"
        // With toPage missing, the end field repeats the start page, so fromPage "012" fills both
        // fields with 12.
        dialog!!.findViewById<EditText>(R.id.et_from_page).setText(fromPage.trimStart('0'))
        dialog!!.findViewById<EditText>(R.id.et_to_page).setText(
            if (toPage == null || toPage.isBlank()) fromPage.trimStart('0')
            else toPage
        )
        // The heading text differs between single-page mode, when no toPage is given, and range
        // mode.
        if (toPage == null || toPage.isBlank()) {
            dialog!!.findViewById<TextView>(R.id.tv_form_title).text = "افزودن محتوا به صفحات این کتاب"
        }else dialog!!.findViewById<TextView>(R.id.tv_form_title).text = "افزودن محتوا به بخش های این کتاب"
        mListener = listener
        // book.data and its id must be non-null here, because the !! throws otherwise.
        mBookId = book.data?.id!!
        // fromPage must hold digits with at least one non-zero digit, since the trimmed text is
        // parsed with toInt.
        mFromPage = fromPage.trimStart('0').toInt()
        mToPage = toPage
        mCompressedPath = filePath
        mThumbnailPath = thumbnailPath
        mFileType = fileType
        isSchoolContent = type == "school"

        //other needs
        mContext = context
        mActivity = activity
        permission = Permissions(context)
        // Passing this makes the dialog the receiver of resSuccess and resFailure for this upload.
        downloadUpload = DownloadUpload( this )

        //set events to dialog components
        setupEvents()

        // The dialog is shown only while the activity is not finishing, so no window is added to
        // an activity that is closing.
        if (!activity.isFinishing){
            dialog!!.show()
        }
    }
    fun dismissDialog(){
        dialog?.dismiss()
    }
    /**
     * Returns false until showDialog has built a dialog.
     */
    fun isShow(): Boolean{
        if (dialog == null)
            return false
        else
            return dialog!!.isShowing
    }

    private fun setupEvents(){
        //cancel dialog
        dialog!!.findViewById<LinearLayout>(R.id.btn_cancel).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View) {
                //remove compressed file && thumbnail file
                if (mFileType == "video" || mFileType == "image") {
                    if (File(mCompressedPath).exists()) File(mCompressedPath).delete()
                    if (File(mThumbnailPath).exists()) File(mThumbnailPath).delete()
                    mCompressedPath = ""
                    mThumbnailPath = ""
                }

                mListener.cancel()
            }

        })

        //range info
        dialog!!.findViewById<ImageView>(R.id.btn_range_info).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View) {
                // The check keeps repeated taps from opening a second range info dialog on top of
                // the first.
                if (!rangeInfoDialog.isShow())
                    rangeInfoDialog.showDialog( mActivity, mContext)
            }

        })

        //upload file
        dialog!!.findViewById<LinearLayout>(R.id.btn_upload_file).setOnClickListener(object :View.OnClickListener{
            override fun onClick(view: View) {
                validation()
            }
        })
    }
    private fun validation(){
        // The title is checked first; no page check runs while it is blank.
        if (dialog!!.findViewById<EditText>(R.id.et_name).editableText.toString().isBlank()){
            customToast.showToast( mContext, mActivity, dialogContainer,  "لطفا عنوان فایل خود را وارد کنید",0)
        }else if (mToPage == null || mToPage!!.isBlank()){
            // Blank fields are refilled with the allowed value so the toInt comparisons below have
            // text to parse.
            if (dialog!!.findViewById<EditText>(R.id.et_from_page).editableText.toString().isBlank()){
                dialog!!.findViewById<EditText>(R.id.et_from_page).setText("${mFromPage}")
            }
            if (dialog!!.findViewById<EditText>(R.id.et_to_page).editableText.toString().isBlank()){
                dialog!!.findViewById<EditText>(R.id.et_to_page).setText("${mFromPage}")
            }
            // Single-page mode accepts only the exact start page in both fields; with mFromPage 7,
            // entering 7 and 8 shows the range toast.
            if (dialog!!.findViewById<EditText>(R.id.et_from_page).editableText.toString().toInt()
                != mFromPage
                ){
                    customToast.showToast(mContext, mActivity,dialogContainer,"رنج صفحات انتخاب شده اشتباه است",0)
            }else if (dialog!!.findViewById<EditText>(R.id.et_to_page).editableText.toString().toInt()
                != mFromPage
                ){
                customToast.showToast(mContext, mActivity,dialogContainer,"رنج صفحات انتخاب شده اشتباه است",0)
            }else uploadPost()
        }else if (mToPage != null && !mToPage!!.isBlank()) {
            if (dialog!!.findViewById<EditText>(R.id.et_from_page).editableText.toString().isBlank()){
                dialog!!.findViewById<EditText>(R.id.et_from_page).setText("${mFromPage}")
            }
            if (dialog!!.findViewById<EditText>(R.id.et_to_page).editableText.toString().isBlank()){
                dialog!!.findViewById<EditText>(R.id.et_to_page).setText("${mToPage}")
            }
            // In range mode each field must lie between mFromPage and mToPage, both inclusive;
            // with 5 and "12", any values from 6 to 10 pass, while 4 or 13 in either field is
            // rejected.
            if (!(dialog!!.findViewById<EditText>(R.id.et_from_page).editableText.toString().toInt()
                    >= mFromPage &&
                    dialog!!.findViewById<EditText>(R.id.et_from_page).editableText.toString().toInt()
                    <= mToPage!!.toInt() &&
                    dialog!!.findViewById<EditText>(R.id.et_to_page).editableText.toString().toInt()
                    <= mToPage!!.toInt() &&
                    dialog!!.findViewById<EditText>(R.id.et_to_page).editableText.toString().toInt()
                    >= mFromPage)){
                customToast.showToast(mContext, mActivity,dialogContainer,"رنج صفحات انتخاب شده اشتباه است",0)
            }else uploadPost()
        }
    }
    /**
     * The start and end pages both come from the input, with leading zeros trimmed, so "09"
     * becomes 9.
     */
    private fun uploadPost(){
        val name = dialog!!.findViewById<EditText>(R.id.et_name).editableText.toString()
        // A blank or whitespace-only description is sent as an empty string.
        val description = if (dialog!!.findViewById<EditText>(R.id.et_description).editableText.toString().isBlank()) ""
        else dialog!!.findViewById<EditText>(R.id.et_description).editableText.toString()
        val fromPage = dialog!!.findViewById<EditText>(R.id.et_from_page).editableText.toString().trimStart('0').toInt()
        val toPage = dialog!!.findViewById<EditText>(R.id.et_to_page).editableText.toString().trimStart('0').toInt()
        // The entered name is passed twice, and the last argument tags this request as
        // "uploadFile".
        downloadUpload.initUpload(
            mActivity,
            mContext,
            mCompressedPath,
            mThumbnailPath, name, description, fromPage, toPage, mBookId, dialog!!.findViewById<EditText>(R.id.et_name).editableText.toString(),
            isSchoolContent, "uploadFile"
        )
    }

    /**
     * Runs when DownloadUpload reports success; it clears the same files as the cancel button,
     * then notifies the listener, and it does not read resString or type.
     */
    override fun resSuccess(resString: String, type: String) {
        //remove compressed file && thumbnail file
        if (mFileType == "video" || mFileType == "image") {
            if (File(mCompressedPath).exists()) File(mCompressedPath).delete()
            if (File(mThumbnailPath).exists()) File(mThumbnailPath).delete()
            mCompressedPath = ""
            mThumbnailPath = ""
        }

        mListener.success()
    }
    override fun resFailure(resString: String) {
        // A failure only shows a toast; the dialog stays open and the files are kept, so the
        // upload button can be pressed again.
        customToast.showToast(mContext, mActivity, dialogContainer, "خطا در ارسال محتوا ، لطفا دوباره تلاش کنید", 0)
    }
    override fun cancelDownloadUpload(type: String) {

    }
}
