/*
 * Shows a cancelable, untitled dialog that slides in from the bottom over a transparent
 * background, with its container stretched to the screen's full pixel size. showDialog must run
 * first, because it fills every lateinit field that dismissDialog and isShow later read. The close
 * button dismisses the dialog. The ok and cancel buttons only call the DialogClickListener, so the
 * caller decides whether to close it.
 */
package com.renbevo.vooop.ui.qa.exclusiveVideo

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window

import androidx.constraintlayout.widget.ConstraintLayout

import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.DialogExclusiveVideoAdBinding
import com.renbevo.vooop.utils.setOnSingleClickListener

class ExclusiveVideoAdDialog {


    private lateinit var binding: DialogExclusiveVideoAdBinding
    private lateinit var dialog: Dialog

    private lateinit var mActivity: Activity
    private lateinit var dialogContainer: ConstraintLayout

    fun showDialog(
        activity: Activity,
        context: Context,
        listener: DialogClickListener,
    ) {
        mActivity = activity
        dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        binding = DialogExclusiveVideoAdBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimationSlide




        dialogContainer = binding.dialogQaPreviewContainer
        // Both sizes come from displayMetrics, so on a 1080×2400 screen the container is set to
        // exactly 1080 by 2400 pixels, whatever the layout file asked for.
        dialogContainer.layoutParams.width = context.resources.displayMetrics.widthPixels
        dialogContainer.layoutParams.height = context.resources.displayMetrics.heightPixels
        binding.btnClose.setOnSingleClickListener {
            dismissDialog()
        }

        binding.btnOk.setOnSingleClickListener {
            listener.onOkDialogButtonClick()
        }
        binding.btnCancel.setOnSingleClickListener {
            listener.onCancelDialogButtonClick()
        }


        // No show is attempted while the activity is finishing, so the dialog is not attached to a
        // window being torn down.
        if (mActivity.isFinishing.not())
            dialog.show()

    }

    fun dismissDialog() {
        try {
            // The dismissal is posted to the main thread after 50 ms. Visibility and the activity
            // state are checked again when it runs, because either may have changed during the
            // delay.
            Handler(Looper.getMainLooper()).postDelayed({
                if (isShow() && !mActivity.isFinishing) {
                    dialog.dismiss()
                }
            }, 50)
        } catch (e: UninitializedPropertyAccessException) {
            if (isShow()) {
                dismissDialog()
            }
        }
    }

    /**
     * Returns false until showDialog has created the dialog, so this check never throws
     * UninitializedPropertyAccessException.
     */
    fun isShow(): Boolean {
        return if (!this::dialog.isInitialized) {
            false
        } else dialog.isShowing
    }

    interface DialogClickListener {
        fun onOkDialogButtonClick()
        fun onCancelDialogButtonClick()
    }

}
