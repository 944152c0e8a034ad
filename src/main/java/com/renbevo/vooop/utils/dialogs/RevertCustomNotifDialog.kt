/*
 * Shows a notification banner at the top of the screen with a title, an optional icon and title
 * colour, and a progress bar. The bar counts down a given number of seconds before the banner
 * closes itself, and a Revert button closes it early. showDialog stores the activity, context,
 * listener and flag, builds the dialog and starts a CountDownTimer. The timer's onTick writes
 * remainedTime and its onFinish calls dismissDialog. dismissDialog uses remainedTime to tell an
 * expired countdown from a Revert press when it calls the listener. It then dismisses after a 500
 * ms delay so the slide-up animation can play.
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
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.DialogRevertCustomNotifBinding
import com.renbevo.vooop.utils.animate
import com.renbevo.vooop.utils.drawableRes

class RevertCustomNotifDialog {

    private lateinit var dialog: Dialog
    private lateinit var mActivity: Activity
    private lateinit var binding: DialogRevertCustomNotifBinding
    private var mContext: Context? = null
    /**
     * Whole seconds left at the last tick. A value of -1 means Revert was pressed or no tick has
     * run yet.
     */
    private var remainedTime = -1
    private var listener: ICustomNotificationDialog? = null
    private var hasListener = false
    private var timeInSeconds = 0
    private var countDownTimer: CountDownTimer? = null

    fun showDialog(
        activity: Activity,
        context: Context,
        timeInSeconds: Int = 5,
        backgroundDrawable: Int,
        notificationTitle: String,
        @DrawableRes customIconDrawable: Int? = null,
        @ColorRes notificationTitleColor: Int? = null,
        hasListener: Boolean = false,
        onCloseClickListener: ICustomNotificationDialog? = null
    ) {
        mActivity = activity
        mContext = context
        this.timeInSeconds = timeInSeconds

        // A null listener leaves any earlier one in place, so a reused instance keeps its previous
        // callback.
        onCloseClickListener?.let { listener = it }
        this.hasListener = hasListener

        binding = DialogRevertCustomNotifBinding.inflate(LayoutInflater.from(context))

        dialog = Dialog(context).apply {
            requestWindowFeature(Window.FEATURE_NO_TITLE)
            setContentView(binding.root)
            setCancelable(false)
            window?.setBackgroundDrawableResource(R.color.transparent)
            window?.setGravity(Gravity.TOP)
        }

        // set custom notification title
        binding.tvCustomNotificationTitle.text = notificationTitle

        // set custom notification icon drawable
        customIconDrawable?.let { binding.ivCustomIcon.drawableRes(it) }

        // set custom notification title color
        notificationTitleColor?.let {
            binding.tvCustomNotificationTitle.setTextColor(ContextCompat.getColor(context, notificationTitleColor))
        }

        // set the width of the dialog
        binding.flDialogCustomNotification.layoutParams.width = context.resources.displayMetrics.widthPixels

        // set the background drawable
        binding.clDialogCustomNotification.setBackgroundResource(backgroundDrawable)

        val progressBar = binding.pbCountDownTimer
        // The bar counts in whole seconds, and its maximum equals timeInSeconds, so each tick
        // lowers it by about one step.
        progressBar.max = timeInSeconds

        // creating CountDownTimer
        countDownTimer?.cancel()
        val timer = object : CountDownTimer((timeInSeconds * 1000).toLong(), 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Integer division drops the fraction: with 3400 ms left this gives 3, so a 5
                // second timer shows the bar at 3 of 5.
                val countDownTime = millisUntilFinished / 1000
                remainedTime = countDownTime.toInt()
                progressBar.progress = countDownTime.toInt()
            }
            override fun onFinish() {
                dismissDialog()
                cancel()
            }
        }.start()
        countDownTimer = timer

        // revert btn click
        binding.tvRevert.setOnClickListener {
            listener?.let {
                // This checks the hasListener parameter of this call, and the field holds the same
                // value.
                if (hasListener)
                    it.onCloseClick(true)
            }
            // Setting -1 before onFinish keeps dismissDialog from also reporting
            // onCloseClick(false) for this manual close.
            remainedTime = -1
            timer.onFinish()
        }

        if (!activity.isFinishing) {
            enterAnim()
            dialog.show()
        }
    }

    private fun enterAnim() {
        mContext?.let {
            binding.root.animate(R.anim.slide_down)
        }
    }

    private fun exitAnim() {
        mContext?.let {
            binding.root.animate(R.anim.slide_up)
        }
    }

    fun dismissDialog() {
        countDownTimer?.cancel()
        exitAnim()
        listener?.let {
            // false reports a countdown whose last tick reached 0; it also needs a listener and
            // hasListener set to true.
            if (remainedTime == 0 && hasListener)
                it.onCloseClick(false)
        }

        Handler(Looper.getMainLooper()).postDelayed({
            try {
                if (!mActivity.isFinishing && isShow())
                    dialog.dismiss()
            } catch (e: UninitializedPropertyAccessException) {
                if (isShow()) {
                    dismissDialog()
                }
            }
        }, 500)
    }

    fun isShow(): Boolean {
        if (!::dialog.isInitialized)
            return false
        return dialog.isShowing
    }

    fun interface ICustomNotificationDialog {
        fun onCloseClick(isClicked: Boolean)
    }
}
