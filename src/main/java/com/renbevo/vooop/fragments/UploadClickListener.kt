/*
 * Handles upload-button clicks for EbookFragment and PostListFragment. Each listener logs the
 * click, then treats a non-empty stored phoneNumberWithZero as proof of registration. Registered
 * users go straight to beginUpload. Others see the register dialog tagged "upload", unless it is
 * already open.
 */
package com.renbevo.vooop.fragments

import android.view.View
import com.renbevo.vooop.utils.ServerLog
import com.renbevo.vooop.utils.dialogs.RegisterDialog

class EbookFragmentAnchoredFabListener(private val eb: EbookFragment): View.OnClickListener {

    override fun onClick(view: View?) {
        ServerLog.uploadButtonPdf(eb.mContext, eb.tempBook.data?.id.toString(), eb.bookType, eb.mPageNumber.toString(), 62)
        // A null or "" value means not registered. The check uses isNullOrEmpty, so a value of "
        // " counts as registered here, whereas the profile callbacks treat it as blank.
        val phoneNumberWithZero = eb.preferences.getString("phoneNumberWithZero","")
        if (phoneNumberWithZero.isNullOrEmpty()){
            if(!eb.registerDialog.isShow()){
                val listener = object : RegisterDialog.OnClickDialogListener {
                    override fun success() {
                        eb.registerDialog.dismissDialog()
                        // After registration succeeds, the profile is refreshed and the upload
                        // starts in the same step, without re-reading the stored number.
                        eb.getProfile()
                        eb.beginUpload()
                    }

                    override fun cancel() {
                        eb.registerDialog.dismissDialog()
                    }
                }
                eb.registerDialog.showDialog(eb.mActivity, eb.mContext, "upload", listener)
            }
        }else{
            eb.beginUpload()
        }
    }

}

class FabClickListener(val fragment: PostListFragment) : View.OnClickListener {

    /**
     * Leading zeros are stripped from the page number for the log: "007" becomes "7", and "000"
     * becomes "".
     */
    override fun onClick(v: View?) {

        //Log for upload button in camera
        ServerLog.uploadButtonCamera(
            fragment.mContext,
            fragment.tempBook.data?.id.toString(),
            fragment.bookType,
            fragment.pageNumber.trimStart('0'),
            62
        )

        //Check user registration by the stored phone number
        if (fragment.preferences.getString("phoneNumberWithZero", "").isNullOrEmpty()) {
            //Show Dialog
            if (!fragment.registerDialog.isShow) {
                //Register Dialog
                fragment.registerDialog.showDialog(
                    fragment.mActivity,
                    fragment.mContext,
                    "upload",
                    UploadRegisterListener(this)
                )
            }
        } else {
            // This registered path skips any dialog and starts the upload at once.
            fragment.beginUpload()
        }

    }


}
