/*
 * Shows a notification dialog pinned to the top of the screen that closes itself after a
 * countdown, and reports a tap on its content through CustomNotificationDialog. showDialog stores
 * the activity, context and listener, tears down any earlier timer and dialog, builds a new
 * dialog, then starts a CountDownTimer whose onFinish calls dismissDialog. dismissDialog plays the
 * slide-up animation and dismisses 500 ms later. showDialog must run first, because
 * dismissDialog's delayed step reads the lateinit mActivity.
 */
package com.renbevo.vooop.utils.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.DialogContentDownloadNotificationBinding
import com.renbevo.vooop.utils.animate

class ContentDownloadNotificationDialog {

    private lateinit var listener: CustomNotificationDialog
    private var dialog: Dialog? = null
    private lateinit var mActivity: Activity
    private var mContext: Context? = null
    private var countDownTimer: CountDownTimer? = null
    private lateinit var binding: DialogContentDownloadNotificationBinding
    /**
     * Whole seconds left, written on each tick; it stays -1 until the first tick.
     */
    private var remainedTime: Int = -1

    fun interface CustomNotificationDialog {
        fun onNavigateToDownloads()
    }

    fun showDialog(
        activity: Activity,
        context: Context,
        timeInSeconds: Int = 3,
        onCloseClickListener: CustomNotificationDialog
    ) {
        mActivity = activity
        mContext = context
        listener = onCloseClickListener
        // Cancelling the old timer and dismissing the old dialog first means a repeated call never
        // leaves an earlier dialog or countdown running.
        countDownTimer?.cancel()
        dialog?.dismiss()

        binding = DialogContentDownloadNotificationBinding.inflate(LayoutInflater.from(context))
        dialog = Dialog(context).apply {
            this.requestWindowFeature(Window.FEATURE_NO_TITLE)
            this.setContentView(binding.root)
            this.window?.setBackgroundDrawableResource(R.color.transparent)
            this.window?.setGravity(Gravity.TOP)
            this.setCancelable(true)
        }
        binding.apply {
            // Stretches the clickable content to the full screen width in pixels.
            flDialogContentDownload.layoutParams.width = context.resources.displayMetrics.widthPixels
            flDialogContentDownload.setOnClickListener {
                listener.onNavigateToDownloads()
            }
        }

        // With the default of 3 seconds this counts down 3000 ms in 1000 ms ticks, so onTick sees
        // about 2 and 1 before onFinish fires.
        countDownTimer = object : CountDownTimer((timeInSeconds * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                remainedTime = (millisUntilFinished / 1000).toInt()
            }

            override fun onFinish() {
                dismissDialog()
                cancel()
            }
        }
        countDownTimer?.start()

        // The timer is already started here, so on a finishing activity the countdown still runs
        // even though nothing is shown.
        if (!activity.isFinishing) {
            enterAnim()
            dialog?.show()
        }
    }

    private fun enterAnim() {
        if (mContext != null) {
            binding.root.animate(R.anim.slide_down)
        }
    }

    private fun exitAnim() {
        if (mContext != null) {
            binding.root.animate(R.anim.slide_up)
        }
    }

    fun dismissDialog() {
        exitAnim()
        Handler(Looper.getMainLooper())
            .postDelayed({
                // Checked after the delay, because the activity may finish or the dialog may close
                // during the 500 ms wait.
                if (!mActivity.isFinishing && isShow()) {
                    countDownTimer?.onFinish()
                    dialog?.dismiss()
                }
            }, 500)

    }

    fun isShow(): Boolean {
        return dialog?.isShowing ?: false
    }
}
