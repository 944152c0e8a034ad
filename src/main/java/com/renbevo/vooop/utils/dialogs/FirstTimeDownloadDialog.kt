/*
 * Shows a bottom dialog that the user cannot cancel, and reports a tap on its confirm button
 * through FirstTimeDownloadDialogListener. showDialog builds a new dialog on each call, and
 * dismissDialog closes whichever dialog was built last.
 */
package com.renbevo.vooop.utils.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.DialogFirstTimeDownloadBinding

class FirstTimeDownloadDialog {

    private lateinit var binding: DialogFirstTimeDownloadBinding
    private var dialog: Dialog? = null

    fun showDialog(activity: Activity, context: Context, listener: FirstTimeDownloadDialogListener) {
        binding = DialogFirstTimeDownloadBinding.inflate(LayoutInflater.from(context))
        dialog = Dialog(context).apply {
            this.requestWindowFeature(Window.FEATURE_NO_TITLE)
            // Back press cannot close it, so closing is left to dismissDialog, for example from
            // the confirm handler.
            this.setCancelable(false)
            this.setContentView(binding.root)

            this.window?.setBackgroundDrawableResource(R.color.transparent)
            this.window?.attributes?.windowAnimations = R.style.DialogAnimationSlide
            this.window?.setGravity(Gravity.BOTTOM)
        }

        binding.dialogClearCacheContainer.layoutParams.width =
            context.resources.displayMetrics.widthPixels

        binding.btnConfirm.setOnClickListener {
            listener.confirm()
        }


        if (!activity.isFinishing) {
            dialog?.show()
        }
    }

    fun dismissDialog() {
        // Dismisses only a dialog currently on screen; before showDialog this does nothing.
        if ((dialog != null) and isShow()) {
            dialog?.dismiss()
        }
    }

    fun isShow(): Boolean {
        return dialog?.isShowing ?: false
    }

    fun interface FirstTimeDownloadDialogListener{
        fun confirm()
    }
}
