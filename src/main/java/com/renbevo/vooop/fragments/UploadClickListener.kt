package com.renbevo.vooop.fragments

import android.view.View
import com.renbevo.vooop.utils.ServerLog
import com.renbevo.vooop.utils.dialogs.RegisterDialog

class UploadClickListener(private val eb: EbookFragment): View.OnClickListener {

    override fun onClick(view: View?) {
        // Logged on every click, before the registration check.
        ServerLog.uploadButtonPdf(eb.mContext, eb.tempBook.data?.id.toString(), eb.bookType, eb.mPageNumber.toString(), 62)
        val phoneNumberWithZero = eb.preferences.getString("phoneNumberWithZero","")
        // An empty stored phoneNumberWithZero means registration is needed. Upload starts only
        // after the dialog reports success, and cancel drops it.
        if (phoneNumberWithZero.isNullOrEmpty()){
            if(!eb.registerDialog.isShow()){
                val listener = object : RegisterDialog.OnClickDialogListener {
                    override fun success() {
                        eb.registerDialog.dismissDialog()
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
