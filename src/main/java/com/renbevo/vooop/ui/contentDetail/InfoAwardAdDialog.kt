/*
 * Builds and shows a bottom-anchored, full-width dialog with a transparent background, a fixed
 * title and a play button, and passes the dialog to a caller-supplied listener when that button is
 * tapped. Each showDialog call creates a new Dialog and binding and overwrites the fields, so
 * isShow only reports on the most recently built dialog.
 */
package com.renbevo.vooop.ui.contentDetail

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import androidx.constraintlayout.widget.ConstraintLayout
import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.DialogInfoAwardAdBinding

class InfoAwardAdDialog {

    private var mActivity: Activity? = null
    private lateinit var dialog: Dialog
    private lateinit var binding: DialogInfoAwardAdBinding
    private lateinit var dialogContainer: ConstraintLayout

    fun showDialog(activity: Activity, context: Context, listener: IInfoAwardDialog) {
        mActivity = activity
        dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(true)
        binding = DialogInfoAwardAdBinding.inflate(LayoutInflater.from(context))

        dialog.setContentView(binding.root)
        dialog.window?.let {
            it.setBackgroundDrawableResource(R.color.transparent)
        }
        dialog.window?.attributes?.let {
            it.windowAnimations = R.style.DialogAnimationSlide
        }
        dialog.window?.let {
            it.setGravity(Gravity.BOTTOM)
        }
        dialogContainer = binding.dialogInfoAwardAdContainer
        // Stretch the dialog content across the full screen width
        dialogContainer.let {
            val params = it.layoutParams
            params.width = context.resources.displayMetrics.widthPixels
            it.layoutParams = params
        }

        binding.tvTitle.text = "برای دانلود این فایل\n ابتدا لازم است ویدیو تبلیغاتی زیر  را ببینید" +
                "\n بعد از مشاهده کامل ویدیو ،\n  دانلود فایل به صورت اتوماتیک شروع خواهد شد"

        // The listener receives the dialog itself, and the button does not dismiss it, so closing
        // the dialog after the tap is up to the listener.
        binding.btnPlayVideo.setOnClickListener {
            listener.onPlayVideoClick(dialog)
        }

        // On a finishing activity the dialog is still built but never shown, so isShow then
        // returns false.
        if (!activity.isFinishing)
            dialog.show()
    }


    fun isShow(): Boolean {
        // The lateinit check stops an UninitializedPropertyAccessException when showDialog has
        // never run.
        if (!this::dialog.isInitialized) {
            return false
        }
        return dialog.isShowing
    }


    interface IInfoAwardDialog {
        fun onPlayVideoClick(dialog: Dialog)
    }
}
