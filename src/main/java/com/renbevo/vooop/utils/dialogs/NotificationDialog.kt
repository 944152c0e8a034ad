/*
 * Builds and shows a full-width notification banner at the top of the screen that closes itself
 * after a countdown. Builder collects the title, colours, background type, duration and flags.
 * build() then inflates the layout, creates the Dialog, checks the listener, starts a
 * CountDownTimer that drives a ProgressBar, and shows the dialog with a slide-down animation. The
 * countdown finishing, a cancel in guide mode, and the close icon all lead to the Builder's
 * private dismissDialog. That method plays the slide-up animation and dismisses after 500 ms.
 * NotificationDialog only wraps the Builder's Dialog so callers can dismiss it and check its
 * state.
 */
package com.renbevo.vooop.utils.dialogs

import android.app.Activity
import android.app.Dialog
import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.Window
import android.widget.ProgressBar
import androidx.core.content.ContextCompat
import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.DialogCustomNotificationBinding
import com.renbevo.vooop.utils.animate
import com.renbevo.vooop.utils.drawableRes
import com.renbevo.vooop.utils.dialogs.notification.NotificationError
import com.renbevo.vooop.utils.dialogs.notification.NotificationSuccess
import com.renbevo.vooop.utils.dialogs.notification.NotificationType
import com.renbevo.vooop.utils.dialogs.notification.NotificationWarning

class NotificationDialog(builder: Builder) {

    /**
     * Reads the Builder's lateinit dialog, which build() assigns before it creates this wrapper.
     * Creating the wrapper from a Builder that has not been built throws an access error.
     */
    private val dialog: Dialog = builder.getDialog()

    fun dismiss() {
        dialog.dismiss()
    }

    fun isShowing(): Boolean = dialog.isShowing

    /**
     * Posts a plain dismiss to the main looper after timeMillis. Unlike the countdown path, it
     * plays no exit animation and makes no listener callback.
     */
    fun dismissByDelay(timeMillis: Long) {
        Handler(Looper.getMainLooper()).postDelayed(
            {
                dialog.dismiss()
            },
            timeMillis
        )
    }

    class Builder(
        private val activity: Activity
    ) {
        private lateinit var dialog: Dialog
        /**
         * Uses the success background until background() is called.
         */
        private var notifBackground: Int = notificationBackground(NotificationSuccess)
        private var notifTitle: String = ""
        private var timeInSeconds: Int = 3
        /**
         * Holds the whole seconds left as of the last onTick, and stays -1 until the first tick.
         * dismissDialog reports an automatic close only when this value is exactly 0.
         */
        private var remainedTime: Int = -1
        private var customIconDrawable: Int? = null
        private var countDownTimer: CountDownTimer? = null
        private var notificationTitleColor: Int? = R.color.white
        private lateinit var binding: DialogCustomNotificationBinding
        private var onCloseClickListener: ICustomNotificationDialog? =
            null
        private var listener: ICustomNotificationDialog? = null
        /**
         * Defaults to true, so build() shows the layout without icons unless guide(false) is
         * called.
         */
        private var isGuide = true
        private var isCancelable = true
        /**
         * When true, build() requires onCloseClickListener to have been set, and close events are
         * passed to the listener.
         */
        private var hasListener = false

        /**
         * Build Dialog
         * */
        @Throws(RuntimeException::class)
        fun build(): NotificationDialog {
            // The binding must be inflated first because initDialog uses binding.root as the
            // content view.
            binding = DialogCustomNotificationBinding.inflate(LayoutInflater.from(activity))
            dialog = initDialog()
            // Throws here, before anything is shown, if hasListener is true but no listener has
            // been set.
            handleListener()

            binding.tvCustomNotificationTitle.text = notifTitle
            customIconDrawable?.let {
                binding.ivCustomIcon.drawableRes(customIconDrawable!!)
            }

            notificationTitleColor?.let {
                binding.tvCustomNotificationTitle.setTextColor(
                    ContextCompat.getColor(
                        activity,
                        it
                    )
                )
            }

            binding.run {
                flDialogCustomNotification.layoutParams.width =
                    flDialogCustomNotification.context.resources.displayMetrics.widthPixels
                binding.clDialogCustomNotification.setBackgroundResource(notifBackground)
                // The maximum is the duration in seconds, so progress counts down in whole-second
                // steps.
                pbCountDownTimer.max = timeInSeconds
            }
            // The timer starts as soon as the banner is built, even if it is never shown.
            countDownTimer = binding.pbCountDownTimer.countDownTimer()
            // In guide mode, the icon layout is hidden and the layout without icons gets the same
            // title, colour and background. A cancel then forces onFinish, so the banner closes
            // through the same exit path.
            if (isGuide) {
                binding.clDialogCustomNotification.visibility = View.GONE
                binding.clDialogCustomNotificationWithoutIcons.visibility = View.VISIBLE
                notificationTitleColor?.let {
                    binding.tvCustomNotificationTitleWithoutIcons.setTextColor(
                        ContextCompat.getColor(
                            activity,
                            it
                        )
                    )
                }
                binding.tvCustomNotificationTitleWithoutIcons.text = notifTitle
                binding.flDialogCustomNotificationWithoutIcons.setBackgroundResource(
                    notifBackground
                )
                getDialog().setCancelable(isCancelable)
                getDialog().setOnCancelListener {
                    countDownTimer?.onFinish()
                }
            }

            // Overrides the non-cancelable default that initDialog sets.
            if (isCancelable) {
                getDialog().setCancelable(true)
            }
            // If a listener is registered and hasListener is true, the close icon first reports
            // true. In every case it then forces onFinish, which closes the banner early.
            binding.ivClose.setOnClickListener {
                if (listener != null && hasListener) {
                    listener?.onCloseClick(true)
                    countDownTimer?.onFinish()
                } else
                    countDownTimer?.onFinish()
            }

            // The wrapper is returned even when the animation and show are skipped because the
            // activity is finishing.
            if (!activity.isFinishing) {
                enterAnim()
                getDialog().show()
            }

            return NotificationDialog(this)
        }

        /**
         * get Dialog
         * */
        fun getDialog() = dialog

        /**
         * Set Title
         * */
        fun title(
            notifTitle: String,
        ) = apply {
            this.notifTitle = notifTitle
        }

        /**
         * Set Title Color
         * */
        fun titleColor(
            titleColor: Int
        ) = apply {
            this.notificationTitleColor = titleColor
        }

        /**
         * Set duration in seconds
         * */
        fun duration(timeSeconds: Int) = apply {
            this.timeInSeconds = timeSeconds
        }

        /**
         * Set is Guide to show the layout without icons
         * */
        fun guide(isGuide: Boolean) = apply {
            this.isGuide = isGuide
        }

        /**
         * Set whether the dialog is cancelable
         * */
        fun cancelable(isCancelable: Boolean) = apply {
            this.isCancelable = isCancelable
        }

        /**
         * Set Icon Drawable
         * */
        fun customIconDrawable(customIcon: Int) = apply {
            this.customIconDrawable = customIcon
        }
        fun hasListener(hasListener: Boolean) = apply {
            this.hasListener = hasListener
        }

        /**
         * Set OnCloseClickListener
         * */
        fun onCloseClickListener(onCloseClickListener: ICustomNotificationDialog) = apply {
            this.onCloseClickListener = onCloseClickListener
        }

        /**
         * Set Notification type
         * */
        fun background(notificationType: NotificationType) = apply {
            this.notifBackground = notificationBackground(notificationType)
        }

        /**
         * Get the background for the notification type
         * */
        private fun notificationBackground(notificationType: NotificationType): Int {
            // The when has no else branch, so it compiles only if these three subtypes cover every
            // NotificationType.
            return when (notificationType) {
                is NotificationSuccess -> {
                    R.drawable.bg_custom_notif_success
                }

                is NotificationWarning -> {
                    R.drawable.bg_custom_notif_warning
                }

                is NotificationError -> {
                    R.drawable.bg_custom_notif_error
                }
            }
        }

        /**
         * Handle OnCloseClickListener
         * */
        private fun handleListener() {
            // Copies onCloseClickListener into listener, the field that the close-click and
            // dismiss paths read.
            onCloseClickListener?.let {
                listener = onCloseClickListener
            }
            if (hasListener && onCloseClickListener == null) {
                throw java.lang.RuntimeException("OnCloseClickListener has not been set")
            }
        }

        /**
         * Initialize Dialog
         * */
        private fun initDialog(): Dialog {
            return Dialog(activity).apply {
                requestWindowFeature(Window.FEATURE_NO_TITLE)
                setContentView(binding.root)
                // Not cancelable by default; build() turns cancelling on only when isCancelable is
                // true.
                setCancelable(false)
                window?.setBackgroundDrawableResource(R.color.transparent)
                window?.setGravity(Gravity.TOP)
            }
        }
        /**
         * Initialize ProgressBar CountDownTimer
         * */
        private fun ProgressBar.countDownTimer(
        ): CountDownTimer {
            // The total length is timeInSeconds * 1000 ms, with one tick each second. For example,
            // duration(5) gives 5000 ms, and a tick with 2999 ms left sets progress to 2.
            return object : CountDownTimer(
                (timeInSeconds * 1000).toLong(),
                1000
            ) {
                override fun onTick(millisUntilFinished: Long) {
                    remainedTime = (millisUntilFinished / 1000).toInt()
                    progress = remainedTime
                }

                override fun onFinish() {
                    dismissDialog()
                    // Stops the timer, so a forced onFinish is not followed by further ticks or a
                    // second finish.
                    cancel()
                }
            }.start()
        }

        /**
         * Initialize Dialog enter animation
         * */
        private fun enterAnim() {
            if (!activity.isFinishing) {
                binding.root.animate(R.anim.slide_down)
            }
        }

        /**
         * Initialize Dialog exit animation
         * */
        private fun exitAnim() {
            if (!activity.isFinishing) {
                binding.root.animate(R.anim.slide_up)
            }
        }

        /**
         * Dismiss Dialog
         * */
        private fun dismissDialog() {
            // The slide-up animation starts first, and the dismiss is delayed 500 ms so the
            // animation can play.
            exitAnim()
            // Reports an automatic close (false) only if the last tick saw 0 seconds left. The
            // close-icon path has already reported true.
            if (listener != null && remainedTime == 0 && hasListener) {
                listener?.onCloseClick(false)
            }
            android.os.Handler(Looper.getMainLooper()).postDelayed(
                {
                    try {
                        // Skips the dismiss if the activity is finishing or the dialog is no
                        // longer showing, for example after the wrapper's dismiss has already run.
                        if (!activity.isFinishing && isShow()) {
                            getDialog().dismiss()
                        }
                    } catch (e: UninitializedPropertyAccessException) {
                        if (isShow()) {
                            dismissDialog()
                        }
                    }

                },
                500
            )
        }
        /**
         * isShow
         * */
        private fun isShow(): Boolean {
            if (!::dialog.isInitialized) {
                return false
            }
            return getDialog().isShowing
        }
    }


    /**
     * onCloseClick receives true from the close icon and false from an automatic close at the end
     * of the countdown.
     */
    interface ICustomNotificationDialog {
        /**
         * CloseClick listener
         *
         * isClicked is true when the close button was clicked
         * */
        fun onCloseClick(isClicked: Boolean)
    }
}
