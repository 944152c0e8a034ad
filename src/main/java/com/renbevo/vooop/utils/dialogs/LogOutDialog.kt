/*
 * Shows a full-width confirmation sheet at the bottom of the screen with cancel and exit buttons.
 * It is set up the same way as the image-pick sheet: each showDialog call creates a new binding
 * and Dialog in lateinit fields. The buttons only forward to OnClickDialogListener and do not
 * close the sheet. Closing is left to dismissDialog, which does nothing until showDialog has run;
 * isShow returns false until then.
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
import com.renbevo.vooop.databinding.DialogLogOutBinding

class LogOutDialog {
    private lateinit var dialog: Dialog
    private lateinit var binding: DialogLogOutBinding
    private lateinit var dialogContainer: ConstraintLayout

    fun showDialog(activity: Activity, context: Context, listener: OnClickDialogListener) {
        binding = DialogLogOutBinding.inflate(LayoutInflater.from(context))
        dialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            // A back press can close the sheet without calling either listener method.
            setCancelable(true)
            setContentView(binding.root)
            window?.setBackgroundDrawableResource(R.color.transparent)
            window?.attributes?.windowAnimations = R.style.DialogAnimationSlide
            window?.setGravity(Gravity.BOTTOM)
        }

        dialogContainer = binding.dialogLogOutContainer

        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)

        dialogContainer.layoutParams.width = context.resources.displayMetrics.widthPixels

        // Neither button dismisses the dialog here; what happens next is up to the listener.
        binding.btnCancel.setOnClickListener {
            listener.cancel()
        }
        binding.btnExit.setOnClickListener {
            listener.exit()
        }

        if (!activity.isFinishing) {
            dialog.show()
        }
    }

    fun dismissDialog() {
        if (::dialog.isInitialized)
            dialog.dismiss()
    }

    fun isShow(): Boolean {
        return if (!::dialog.isInitialized) {
            false
        } else
            dialog.isShowing
    }

    /**
     * cancel is called by btnCancel and exit is called by btnExit.
     */
    interface OnClickDialogListener {
        fun cancel()
        fun exit()
    }
}
