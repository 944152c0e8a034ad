/*
 * Shows a dialog that slides up from the bottom at full screen width and cannot be cancelled, with
 * try-again and exit buttons whose taps go to an OnClickDialogListener. The buttons leave the
 * dialog open, so the listener decides whether to close it. The activity passed to showDialog is
 * stored so that dismissDialog can skip the dismiss once that activity is finishing. Because
 * mActivity is set only in showDialog, dismissDialog must be called after showDialog.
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
import com.renbevo.vooop.databinding.DialogConnectionErrorBinding

class ConnectionErrorDialog {

    private lateinit var dialog: Dialog
    private lateinit var binding: DialogConnectionErrorBinding
    private lateinit var dialogContainer: ConstraintLayout
    /**
     * Holds the activity from the latest showDialog call and is read only by dismissDialog.
     */
    private lateinit var mActivity: Activity

    fun showDialog(activity: Activity, context: Context, listener: OnClickDialogListener) {
        binding = DialogConnectionErrorBinding.inflate(LayoutInflater.from(context))
        mActivity = activity
        dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Back and outside taps are ignored, so the dialog closes only through dismissDialog,
        // which the listener or other code can call.
        dialog.setCancelable(false)
        dialog.setContentView(binding.root)
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimationSlide
        dialog.window?.setGravity(Gravity.BOTTOM)

        dialogContainer = binding.dialogConnectionErrorContainer

        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)

        dialogContainer.layoutParams.width = context.resources.displayMetrics.widthPixels

        binding.btnTryAgain.setOnClickListener {
            listener.tryAgain()
        }

        binding.btnExit.setOnClickListener {
            listener.exit()
        }

        if (!activity.isFinishing) {
            dialog.show()
        }
    }

    fun dismissDialog() {
        // Dismisses only when the stored activity is alive and the dialog is actually showing;
        // isShow is false when showDialog skipped showing because the activity was finishing.
        if (!mActivity.isFinishing && isShow()) {
            dialog.dismiss()
        }
    }

    fun isShow(): Boolean {
        if (!::dialog.isInitialized) return false
        return dialog.isShowing
    }

    interface OnClickDialogListener {
        fun tryAgain()
        fun exit()
    }
}
