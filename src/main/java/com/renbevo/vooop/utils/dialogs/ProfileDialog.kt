/*
 * Shows a full-screen profile editing dialog whose fields are read from and written back to
 * MainActivity.tempProfileData. The host must call showDialog first, because it sets the lateinit
 * fields and the dialog that every other method dereferences. Afterwards the host forwards
 * permission results to handlePermissionsResult and activity results to onActivityResult. A picked
 * image is compressed on an AsyncTask, and its output path is kept in compressedPath until Done
 * copies it to MainActivity.profilePicCompressedPath. Cancel deletes both compressed files and
 * clears both paths.
 */
package com.renbevo.vooop.utils.dialogs

import android.Manifest
import android.annotation.SuppressLint
import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.AsyncTask
import android.util.DisplayMetrics
import android.util.Log
import android.view.View
import android.widget.Toast

import androidx.constraintlayout.widget.ConstraintLayout

import com.iceteck.silicompressorr.SiliCompressor
import com.renbevo.vooop.R
import com.renbevo.vooop.activities.MainActivity
import com.renbevo.vooop.filepicker.activity.ImagePickActivity
import com.renbevo.vooop.filepicker.filter.entity.ImageFile
import com.renbevo.vooop.utils.ImageManager
import com.renbevo.vooop.utils.Permissions
import com.renbevo.vooop.utils.Utils
import com.renbevo.vooop.utils.toasts.CustomToast

import kotlinx.android.synthetic.main.dialog_profile.*

import java.io.File
import java.io.FileOutputStream
import java.io.IOException

/**
 * Holds at most one dialog; each showDialog call replaces the reference. Methods other than
 * dismissDialog and isShow use dialog!! or lateinit fields, so they throw if called before
 * showDialog.
 */
class ProfileDialog {

    private var dialog: Dialog? = null
    private lateinit var mActivity: Activity
    private lateinit var mContext: Context
    private lateinit var mListener: OnClickDialogListener
    private lateinit var dialogContainer: ConstraintLayout
    /**
     * Path of the latest compressed image for the current session, or empty when none. It is
     * overwritten when compression finishes, and deleted when a new image is picked or Cancel is
     * pressed.
     */
    private var compressedPath: String = ""
    private val customToast = CustomToast()
    private lateinit var permissions: Permissions
    private val imageManager = ImageManager()
    private val utils = Utils()

    /**
     * done() is called only from a successful Done press, after the dialog has been dismissed.
     */
    interface OnClickDialogListener {
        fun done()
    }

    /**
     * The order matters: the dialog and its content view must exist before the container is sized,
     * and the fields must be set before prepareEditForm and setUpEvents use them.
     */
    fun showDialog(activity: Activity, context: Context, listener: OnClickDialogListener) {
        MainActivity.checkForUpdateBool = false
        dialog = Dialog(context)
        dialog!!.requestWindowFeature(1)
        // The dialog is not cancelable, so back presses and outside taps are ignored; only Done,
        // Cancel or an external dismissDialog call close it.
        dialog!!.setCancelable(false)
        dialog!!.setContentView(R.layout.dialog_profile)
        dialog!!.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog!!.window?.attributes?.windowAnimations = R.style.DialogAnimationSlide

        // content
        dialogContainer = dialog!!.findViewById(R.id.dialog_profile_container)

        val displayMatrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMatrics)
        // The container is sized to the full display width and height in pixels taken from the
        // context's resources, so the dialog fills the screen.
        dialogContainer.layoutParams.width = 1 * context.resources.displayMetrics.widthPixels
        dialogContainer.layoutParams.height = 1 * context.resources.displayMetrics.heightPixels


        mActivity = activity
        mContext = context
        mListener = listener
        permissions = Permissions(mContext)
        prepareEditForm()
        setUpEvents()

        // When the activity is finishing, the dialog is built and wired but never shown.
        if (!activity.isFinishing)
            dialog!!.show()
    }

    @SuppressLint("SetTextI18n")
    private fun prepareEditForm() {

        // The stored thumbnail is loaded only when it is not blank; otherwise the image view keeps
        // its layout default.
        val imgAddress = MainActivity.tempProfileData.thumbnailId
        if (!imgAddress.isNullOrBlank())
            imageManager.newStreamImage(
                mContext,
                imgAddress,
                R.drawable.ic_profile_placeholder,
                dialog!!.img_profile_pic
            )

        // Clears any path left from an earlier showDialog call on this instance, so an old file is
        // not handed over on Done.
        compressedPath = ""

        dialog!!.et_name.setText(MainActivity.tempProfileData.name)
        dialog!!.et_family.setText(MainActivity.tempProfileData.family)
        dialog!!.et_state.setText(MainActivity.tempProfileData.state)
        dialog!!.et_city.setText(MainActivity.tempProfileData.city)
        dialog!!.et_grade.setText(MainActivity.tempProfileData.grade)
        dialog!!.et_major.setText(MainActivity.tempProfileData.major)
        dialog!!.et_school_name.setText(MainActivity.tempProfileData.schoolName)

    }

    @SuppressLint("SetTextI18n")
    private fun setUpEvents() {
        // Validation checks name and family, then, only when cb_school is checked, state, city,
        // grade, major and school name, in that order. The first blank field shows a toast and
        // returns with the dialog still open. For example, a family field holding only spaces
        // counts as blank because isBlank ignores whitespace.
        dialog!!.btn_done.setOnClickListener {

            if (dialog!!.et_name.text.toString().isBlank()) {
                customToast.showToast(
                    mContext,
                    mActivity,
                    dialogContainer,
                    "لطفا نام خود را وارد کنید",
                    Toast.LENGTH_SHORT
                )
                return@setOnClickListener
            }

            if (dialog!!.et_family.text.toString().isBlank()) {
                customToast.showToast(
                    mContext,
                    mActivity,
                    dialogContainer,
                    "لطفا نام خانوادگی خود را وارد کنید",
                    Toast.LENGTH_SHORT
                )
                return@setOnClickListener

            }

            if (dialog!!.cb_school.isChecked) {

                if (dialog!!.et_state.text.toString().isBlank()) {
                    customToast.showToast(
                        mContext,
                        mActivity,
                        dialogContainer,
                        "لطفا نام استان خود را وارد کنید",
                        Toast.LENGTH_SHORT
                    )
                    return@setOnClickListener


                }

                if (dialog!!.et_city.text.toString().isBlank()) {
                    customToast.showToast(
                        mContext,
                        mActivity,
                        dialogContainer,
                        "لطفا نام شهر خود را وارد کنید",
                        Toast.LENGTH_SHORT
                    )
                    return@setOnClickListener


                }

                if (dialog!!.et_grade.text.toString().isBlank()) {
                    customToast.showToast(
                        mContext,
                        mActivity,
                        dialogContainer,
                        "لطفا نام پایه تحصیلی خود را وارد کنید",
                        Toast.LENGTH_SHORT
                    )

                    return@setOnClickListener

                }

                if (dialog!!.et_major.text.toString().isBlank()) {
                    customToast.showToast(
                        mContext,
                        mActivity,
                        dialogContainer,
                        "لطفا نام رشته تحصیلی خود را وارد کنید",
                        Toast.LENGTH_SHORT
                    )

                    return@setOnClickListener

                }

                if (dialog!!.et_school_name.text.toString().isBlank()) {
                    customToast.showToast(
                        mContext,
                        mActivity,
                        dialogContainer,
                        "لطفا نام مدرسه خود را وارد کنید",
                        Toast.LENGTH_SHORT
                    )
                    return@setOnClickListener
                }

                // The text is stored exactly as entered, without trimming.
                MainActivity.tempProfileData.name = dialog!!.et_name.text.toString()
                MainActivity.tempProfileData.family = dialog!!.et_family.text.toString()
                MainActivity.tempProfileData.state = dialog!!.et_state.text.toString()
                MainActivity.tempProfileData.city = dialog!!.et_city.text.toString()
                MainActivity.tempProfileData.grade = dialog!!.et_grade.text.toString()
                MainActivity.tempProfileData.major = dialog!!.et_major.text.toString()
                MainActivity.tempProfileData.schoolName =
                    dialog!!.et_school_name.text.toString()

                // This also runs when no new image was picked, in which case an empty
                // compressedPath overwrites any earlier value.
                MainActivity.profilePicCompressedPath = compressedPath

                // From here the file is reachable only through
                // MainActivity.profilePicCompressedPath, which a later Cancel deletes.
                compressedPath = ""
                dismissDialog()

                mListener.done()

            } else {

                MainActivity.tempProfileData.name = dialog!!.et_name.text.toString()
                MainActivity.tempProfileData.family = dialog!!.et_family.text.toString()
                MainActivity.tempProfileData.state = ""
                MainActivity.tempProfileData.city = ""
                MainActivity.tempProfileData.grade = ""
                MainActivity.tempProfileData.major = ""
                MainActivity.tempProfileData.schoolName =
                    ""

                MainActivity.profilePicCompressedPath = compressedPath

                compressedPath = ""
                dismissDialog()

                mListener.done()

            }

        }

        // Cancel deletes whichever compressed files exist, clears both paths and closes without
        // calling the listener, so the profile text fields are left unchanged.
        dialog!!.btn_cancel.setOnClickListener {

            if (File(MainActivity.profilePicCompressedPath).exists())
                File(MainActivity.profilePicCompressedPath).delete()
            if (File(compressedPath).exists())
                File(compressedPath).delete()

            MainActivity.profilePicCompressedPath = ""
            compressedPath = ""

            dismissDialog()
        }

        dialog!!.img_profile_pic.setOnClickListener {
            editImage()
        }

        dialog!!.tv_edit_image.setOnClickListener {
            editImage()
        }

        dialog!!.cb_school.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked) {
                dialog!!.linearLayout2.visibility = View.VISIBLE
            } else {
                dialog!!.linearLayout2.visibility = View.GONE
            }
        }

        // The school section starts checked only when the saved state is not blank.
        dialog!!.cb_school.isChecked = !MainActivity.tempProfileData.state.isNullOrBlank()

    }

    /**
     * The picker opens only when both storage and camera permissions are granted. Otherwise both
     * are requested, and the outcome arrives later through handlePermissionsResult. The picker's
     * result goes to the host activity, which must forward it to onActivityResult.
     */
    private fun editImage() {

        if (permissions.checkPermission(Manifest.permission.WRITE_EXTERNAL_STORAGE))
            if (permissions.checkPermission(Manifest.permission.CAMERA)) {
                val intent = Intent(mContext, ImagePickActivity::class.java)
                // The picker is asked to offer the camera and the folder list, and to return at
                // most one image.
                intent.putExtra("IsNeedCamera", true)
                intent.putExtra("MaxNumber", 1)
                intent.putExtra("isNeedFolderList", true)
                mActivity.startActivityForResult(intent, 256)
                return
            }

        permissions.requestPermission(
            mActivity,
            arrayOf(
                Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE
            ), permissions.REQUEST_CODE_PERMISSION_PROFILE_PIC
        )

    }

    /**
     * Only the "image" type is handled; any other value does nothing. Exceptions thrown while the
     * task is being set up are printed and ignored.
     */
    private fun compress(path: String, type: String) {
        try {

            when (type) {

                "image" -> {
                    Log.e(
                        "Compress",
                        "Image Size Before Compress is: " + utils.dirSize(File(path))
                    )
                    @SuppressLint("StaticFieldLeak")
                    class ImageCompressionAsyncTask(private val path: String) :
                        AsyncTask<String, Void, String>() {
                        // params[0] is the source file and params[1] the destination directory.
                        // The task returns the path of the compressed file that SiliCompressor
                        // writes there.
                        override fun doInBackground(vararg params: String): String {
                            return SiliCompressor.with(mContext)
                                .compress(params[0], File(params[1]))
                        }

                        // Runs on the main thread after compression. It re-enables Done, stores
                        // the output path and previews the image.
                        override fun onPostExecute(s: String) {
                            dialog!!.btn_done.isEnabled = true
                            try {
                                compressedPath = s
                                Log.e(
                                    "Compress",
                                    "Image Size After Compress is: " + utils.dirSize(
                                        File(s)
                                    )
                                )
                                // The preview loads the originally picked file, not the compressed
                                // output.
                                onPhotoReturned(File(path))
                            } catch (e: IOException) {
                                e.printStackTrace()
                            }
                        }
                    }

                    val imageCompressionAsyncTask = ImageCompressionAsyncTask(path)
                    // Done stays disabled until the compressed path is available.
                    dialog!!.btn_done.isEnabled = false
                    // The compressed output is written to Downloads/Images under the app's
                    // internal files directory.
                    imageCompressionAsyncTask.execute(
                        path,
                        mContext.filesDir.absolutePath + "/Downloads/Images/"
                    )

                }
            }

        } catch (e: Exception) {
            e.printStackTrace()
        }


    }

    /**
     * A null file leaves the current preview unchanged.
     */
    private fun onPhotoReturned(imageFile: File?) {
        if (imageFile != null)
            imageManager.localStreamImage(
                mContext,
                imageFile,
                R.drawable.ic_profile_placeholder,
                dialog!!.img_profile_pic
            )
    }

    /**
     * Deletes any existing myProfile.jpg in Downloads/Images, then writes the bitmap as a JPEG at
     * quality 100 under that fixed name. The absolute path is returned even if writing threw.
     */
    private fun saveImageTemporary(bitmap: Bitmap): String {

        val path = mContext.filesDir.absolutePath + "/Downloads/Images/"
        if (File(path, "myProfile.jpg").exists()) {
            File(
                mContext.filesDir.absolutePath + "/Downloads/Images/",
                "myProfile.jpg"
            ).delete()
        }

        val myDir = File(mContext.filesDir.absolutePath + "/Downloads/Images/")
        val fname = "myProfile.jpg"
        val file = File(myDir, fname)
        try {
            val out = FileOutputStream(file)
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, out)
            out.flush()
            out.close()
        } catch (e: IOException) {
            e.printStackTrace()
        } catch (e: Exception) {
            e.printStackTrace()
        }

        return file.absolutePath
    }

    fun handlePermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {

        // this.permissions is needed because the parameter named permissions shadows the field.
        when (requestCode) {

            this.permissions.REQUEST_CODE_PERMISSION_PROFILE_PIC -> {
                // The indexes follow the request order in editImage: index 0 is CAMERA and index 1
                // is WRITE_EXTERNAL_STORAGE, and both must be granted.
                if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
                    val intent = Intent(mContext, ImagePickActivity::class.java)
                    intent.putExtra("IsNeedCamera", true)
                    intent.putExtra("MaxNumber", 1)
                    intent.putExtra("isNeedFolderList", true)
                    mActivity.startActivityForResult(intent, 256)
                }
            }
        }
    }

    /**
     * Only request code 256 with RESULT_OK is handled; cancelled picks and other codes are
     * ignored.
     */
    fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {

        when (requestCode) {

            256 ->
                if (resultCode == Activity.RESULT_OK) {
                    val pathList = data!!.getParcelableArrayListExtra<ImageFile>("ResultPickImage")
                    try {
                        pathList?.let {
                            // Each picked image replaces the previous one. Its older compressed
                            // file is deleted first, then a new compression starts. Exceptions
                            // here are swallowed without any message.
                            for (imageObj in pathList) {
                                // path of the picked image
                                val mImagePath = imageObj.path
                                // Only the session's own file is deleted here; the file at
                                // MainActivity.profilePicCompressedPath is left in place.
                                if (File(compressedPath).exists()) {
                                    File(compressedPath).delete()
                                }
                                compressedPath = ""
                                //compress it
                                compress(
                                    mImagePath,
                                    "image"
                                )
                            }
                        }

                    } catch (e: Exception) {

                    }
                    return
                }

        }
    }

    /**
     * Does nothing if showDialog has never run.
     */
    fun dismissDialog() {
        dialog?.dismiss()
    }

    /**
     * Returns false before showDialog has run, as well as after the dialog has been dismissed.
     */
    fun isShow(): Boolean {
        return dialog?.isShowing == true
    }

}
