/*
 * Walks the user through a chain of upload dialogs: an optional info screen, a screen that yields
 * a file path, thumbnail path and file type, the upload screen, and a closing success screen.
 * beginUpload is the only public entry. It stores the context, fragment, activity and book details
 * in fields that the private steps read later, so it must run first. Each step dismisses its
 * dialog in the listener and then calls the next step, while a decline or cancel only dismisses
 * and ends the chain. The four dialog objects live as long as the kit and are reused across runs.
 */
package com.renbevo.vooop.utils

import android.app.Activity
import android.content.Context
import android.content.SharedPreferences

import androidx.fragment.app.Fragment
import androidx.preference.PreferenceManager

import com.renbevo.vooop.fragments.singleBook.ABookFragment
import com.renbevo.vooop.utils.dialogs.upload.InfoUploadDialog
import com.renbevo.vooop.utils.dialogs.upload.SuccessUploadDialog
import com.renbevo.vooop.utils.dialogs.upload.TypeUploadDialog
import com.renbevo.vooop.utils.dialogs.upload.UploadDialog

class UploadFileKit {
    /**
     * Set only in beginUpload; the private steps read these lateinit fields, so reaching them
     * before beginUpload would throw.
     */
    private lateinit var mActivity: Activity
    private lateinit var mFragment: Fragment
    private lateinit var mContext: Context
    private var mBookParentName: String = ""
    private var mBookType: String = ""
    private var mPageNumber: String = ""

    /**
     * Each dialog is created once per kit; the isShow checks below keep a repeated call from
     * opening the same dialog twice.
     */
    private val uploadDialog: UploadDialog = UploadDialog()
    private val infoUploadDialog: InfoUploadDialog = InfoUploadDialog()
    private val typeUploadDialog: TypeUploadDialog = TypeUploadDialog()
    private val successUploadDialog: SuccessUploadDialog = SuccessUploadDialog()

    private lateinit var preferences: SharedPreferences

    fun beginUpload(
        context: Context,
        fragment: Fragment,
        activity: Activity,
        bookParentName: String,
        bookType: String,
        pageNumber: Int
    ) {
        this.mActivity = activity
        this.mFragment = fragment
        this.mContext = context
        this.mBookParentName = bookParentName
        this.mBookType = bookType
        // Kept as text because the upload dialog receives the page as a String, so 12 is stored as
        // "12".
        this.mPageNumber = pageNumber.toString()
        preferences = PreferenceManager.getDefaultSharedPreferences(mContext)
        // The info dialog appears only while hasUploadedBefore is false or absent; otherwise the
        // flow starts at the type screen.
        if (!preferences.getBoolean("hasUploadedBefore", false)){
            if (!infoUploadDialog.isShow()){
                infoUploadDialog.showDialog(activity, context, object : InfoUploadDialog.OnClickDialogListener {
                    override fun next() {
                        infoUploadDialog.dismissDialog()
                        beginTypeUpload()
                    }

                    override fun decline() {
                        infoUploadDialog.dismissDialog()
                    }
                })
            }
        }else {
            beginTypeUpload()
        }
    }

    private fun beginTypeUpload(){
        if (!typeUploadDialog.isShow()){
            typeUploadDialog.showDialog(mFragment, mActivity, mContext, object :TypeUploadDialog.OnClickDialogListener{
                // The three values chosen here go straight to the upload dialog and are not kept
                // in fields.
                override fun next(filePath: String, thumbnailPath: String, fileType: String) {
                    typeUploadDialog.dismissDialog()
                    beginUploadDialog(filePath, thumbnailPath, fileType)
                }

                override fun decline() {
                    typeUploadDialog.dismissDialog()
                }
            })
        }
    }

    private fun beginUploadDialog(filePath: String, thumbnailPath: String, fileType: String) {
        if (!uploadDialog.isShow()){
            // Book data comes from the shared ABookFragment.tempBook plus the name, type and page
            // stored by beginUpload.
            uploadDialog.showDialog(mActivity, mContext, ABookFragment.tempBook, mBookParentName, mBookType, mPageNumber, null, filePath, thumbnailPath, fileType, object : UploadDialog.OnClickDialogListener{
                override fun success() {
                    uploadDialog.dismissDialog()
                    beginSuccessUploadDialog()
                }
                override fun cancel() {
                    uploadDialog.dismissDialog()
                }
            })
        }
    }

    private fun beginSuccessUploadDialog() {
        if (!successUploadDialog.isShow()){
            successUploadDialog.showDialog(mActivity, mContext)
        }
    }
}
