/*
 * Wraps a non-cancelable, centered progress dialog bound to one activity. hideLoading only
 * schedules a delayed dismiss on the main looper, and showLoading cancels any pending one. So a
 * hide followed soon by a show leaves the same dialog open.
 */
package com.renbevo.vooop.utils

import android.app.Dialog
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.Window

import androidx.fragment.app.FragmentActivity

import com.renbevo.vooop.R

class Loading(private val activity: FragmentActivity) {

    private val dialog: Dialog = Dialog(activity)

    private val handler = Handler(Looper.getMainLooper())

    /**
     * Checked again when it runs, since the activity may be destroyed during the delay; the
     * dismiss is then skipped.
     */
    private val dismissRunnable = Runnable {
        if (!activity.isDestroyed && dialog.isShowing) {
            dialog.dismiss()
        }
    }

    init {
        initLoadingDialog()
    }

    private fun initLoadingDialog() {
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setCancelable(false)
        dialog.setContentView(R.layout.dialog_progress)
        dialog.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog.window?.attributes?.windowAnimations = R.style.DialogAnimationFade
        dialog.window?.setGravity(Gravity.CENTER)
    }

    fun showLoading() {
            showLoadingDialog()
    }

    fun hideLoading() {
            hideLoadingDialog()
    }

    private fun hideLoadingDialog() {
        if (!activity.isFinishing) {
            if (dialog.isShowing) {
                // The dismiss runs 500 ms later on the main thread. A showLoading inside that
                // window cancels the pending dismiss, so the dialog stays open.
                handler.removeCallbacks(dismissRunnable)
                handler.postDelayed(dismissRunnable, 500)
            }
        }
    }

    /**
     * Removing the pending dismiss comes first, even if the dialog is already showing; otherwise
     * an earlier hide would still close it.
     */
    private fun showLoadingDialog() {
        handler.removeCallbacks(dismissRunnable)
        if (!activity.isFinishing) {
            if (!dialog.isShowing) {
                dialog.show()
            }
        }
    }
}
