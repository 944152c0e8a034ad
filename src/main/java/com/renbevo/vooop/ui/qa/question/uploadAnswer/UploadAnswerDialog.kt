/*
 * Shows a cancelable, untitled dialog anchored to the bottom of the window, with a close button
 * that dismisses it. showDialog must run first, because it sets the lateinit activity, dialog and
 * binding that dismissDialog and isShow read. dismissDialog posts the dismissal to the main looper
 * 50 ms later, then rechecks the activity and the showing state at that moment. isShow returns
 * false until a dialog has been created.
 */
package com.renbevo.vooop.ui.qa.question.uploadAnswer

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
import com.renbevo.vooop.databinding.DialogUploadAnswerBinding

class UploadAnswerDialog {

    private lateinit var binding: DialogUploadAnswerBinding
    private lateinit var dialog: Dialog
    private lateinit var dialogContainer: ConstraintLayout
    private lateinit var mActivity: Activity

    fun showDialog(activity: Activity, context: Context) {
        mActivity = activity
        dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)

        dialog.setCancelable(true)

        binding = DialogUploadAnswerBinding.inflate(LayoutInflater.from(context))
        dialog.setContentView(binding.root)
        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)

        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimationSlide


        dialogContainer = binding.dialogQaPreviewContainer
        // Sizing the container to the full display width and height in pixels makes the content
        // cover the whole screen.
        dialogContainer.layoutParams.width = context.resources.displayMetrics.widthPixels
        dialogContainer.layoutParams.height = context.resources.displayMetrics.heightPixels

        binding.btnClose.setOnClickListener {
            dismissDialog()
        }

        // If the activity is already finishing, the dialog is built but never shown.
        if (!mActivity.isFinishing) {
            dialog.show()
        }
    }

    fun dismissDialog() {
        try {
            Handler(Looper.getMainLooper()).postDelayed({
                if (::mActivity.isInitialized && !mActivity.isFinishing && isShow()) {
                    dialog.dismiss()
                }
            }, 50)
        } catch (e: UninitializedPropertyAccessException) {
            if (isShow()) {
                dismissDialog()
            }
        }
    }

    fun isShow(): Boolean {
        return if (::dialog.isInitialized) {
            dialog.isShowing
        } else {
            false
        }
    }
}
