package com.renbevo.vooop.fragments

import android.view.View
import com.renbevo.vooop.utils.ServerLog

/**
 * Without a stored phone number, the register dialog opens, only if not already shown; otherwise
 * the upload starts directly.
 */
class UploadClickListener(val fragment: PostListFragment) : View.OnClickListener {

    /**
     * Every tap is logged before the registration check, with the page number stripped of leading
     * zeros.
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
            fragment.beginUpload()
        }

    }


}
