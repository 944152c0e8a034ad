/*
 * Builds and shows a bottom-anchored, full-width sliding dialog with a fixed Persian message and
 * three buttons. showDialog must run first: it fills every lateinit field, and the other methods
 * read them. Next and gift clicks are forwarded to the caller's listener, while decline closes the
 * dialog itself. Dismissal is deferred by 50 ms on the main looper and only happens while the
 * activity is still alive.
 */
package com.renbevo.vooop.utils.dialogs.upload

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
import com.renbevo.vooop.databinding.DialogInfoUploadBinding
import kotlin.UninitializedPropertyAccessException

class InfoUploadDialog {
    /**
     * Kept so the delayed dismissal can check isFinishing after showDialog returns.
     */
    private lateinit var mActivity: Activity
    private lateinit var dialog: Dialog
    private lateinit var binding: DialogInfoUploadBinding

    private lateinit var dialogContainer: ConstraintLayout


    fun showDialog(
        activity: Activity,
        context: Context,
        listener: OnClickDialogListener
    ) {
        this.mActivity = activity
        dialog = Dialog(context)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Cancelable, so back or an outside tap closes it without calling any listener method.
        dialog.setCancelable(true)

        binding = DialogInfoUploadBinding.inflate(LayoutInflater.from(context))

        dialog.setContentView(binding.root)


        dialog.window?.setGravity(Gravity.BOTTOM)
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimationSlide

        dialogContainer = binding.dialogInfoUploadContainer
        // Stretches the container to the full screen width in pixels, for example 1080 on a
        // 1080-pixel-wide display.
        dialogContainer.layoutParams.width = context.resources.displayMetrics.widthPixels
        binding.btnNext.setOnClickListener {
            listener.next()
        }
        binding.btnGift.setOnClickListener {
            listener.onGiftClick()
        }
        binding.btnDecline.setOnClickListener {
            dismissDialog()
        }
        // The message is hard-coded here in Persian rather than loaded from string resources.
        binding.tvTitle.text = "شما میتونید به این صفحه از کتاب فایل اضافه کنید و با دیده شدن محتوای خود امتیاز کسب کنید و جایزه بگیرید\n" +
                "با بارگذاری این محتوا شما 10 سکه دریافت خواهید کرد"

        // Showing a dialog for a finishing activity fails, so it is skipped in that case.
        if (!mActivity.isFinishing) {
            dialog.show()
        }
    }

    /**
     * Posts the dismissal to the main thread, so it may be called from any thread.
     */
    fun dismissDialog() {
        val mDismissDelay: Long = 50
        Handler(Looper.getMainLooper()).postDelayed({
            try {
                // Dismisses only if the activity is alive and a dialog is currently showing;
                // otherwise the call does nothing.
                if (!mActivity.isFinishing && isShow()) {
                    dialog.dismiss()
                }
            } catch (e: UninitializedPropertyAccessException) {
                // If a lateinit field was unset, it re-posts another delayed attempt, but only
                // while isShow reports a visible dialog.
                if (isShow()) dismissDialog()
            }
        }, mDismissDelay)
    }

    fun isShow(): Boolean {
        // Returns false before the first showDialog instead of throwing on the uninitialized
        // dialog.
        return if (!this::dialog.isInitialized) false else dialog.isShowing
    }

    interface OnClickDialogListener {
        fun next()
        /**
         * Has an empty default body, so implementers only need to supply next.
         */
        fun onGiftClick() {}
    }
}
