/*
 * Shows a cancelable confirmation dialog that slides up from the bottom at full screen width, and
 * passes taps on its two buttons to an OnClickDialogListener supplied by the caller. The buttons
 * only call the listener and leave the dialog open, so the caller closes it through dismissDialog.
 * Each showDialog call replaces the held dialog, and dismissDialog and isShow return quietly when
 * no dialog has been built yet.
 */
package com.renbevo.vooop.utils.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.DialogClearCacheBinding

class ClearCacheDialog {

    private lateinit var dialog: Dialog
    private lateinit var binding: DialogClearCacheBinding
    private lateinit var dialogContainer: ConstraintLayout

    fun showDialog(activity: Activity, context: Context, listener: OnClickDialogListener) {
        binding = DialogClearCacheBinding.inflate(LayoutInflater.from(context))
        dialog = Dialog(context)
        // Requesting a window feature must come before setContentView; Android throws if content
        // has already been added.
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // With cancelable set, back and outside taps close the dialog without calling either
        // listener method.
        dialog.setCancelable(true)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimationSlide
        dialog.window?.setGravity(Gravity.BOTTOM)

        dialogContainer = binding.dialogClearCacheContainer

        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)

        dialogContainer.layoutParams.width = context.resources.displayMetrics.widthPixels

        binding.btnConfirm.setOnClickListener {
            listener.confirm()
        }

        binding.btnDecline.setOnClickListener {
            listener.decline()
        }

        if (!activity.isFinishing) {
            dialog.show()
        }
    }

    fun dismissDialog() {
        if (::dialog.isInitialized) {
            dialog.dismiss()
        }
    }

    fun isShow(): Boolean {
        if (!::dialog.isInitialized) return false
        return dialog.isShowing
    }

    /**
     * The confirm and decline callbacks run on the main thread from the button clicks, while the
     * dialog is still showing.
     */
    interface OnClickDialogListener {
        fun confirm()
        fun decline()
    }
}
