/*
 * Reacts to the register dialog: success dismisses it, reloads the profile and then starts the
 * upload, in that order, while cancel only dismisses it.
 */
package com.renbevo.vooop.fragments

import com.renbevo.vooop.utils.dialogs.RegisterDialog

class UploadRegisterListener(val callback: FabClickListener) : RegisterDialog.OnClickDialogListener {

    override fun success() {
        callback.fragment.registerDialog.dismissDialog()
        callback.fragment.getProfile()
        callback.fragment.beginUpload()
    }

    override fun cancel() {
        callback.fragment.registerDialog.dismissDialog()
    }

}
