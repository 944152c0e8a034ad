/*
 * Shows a bottom dialog announcing a coin reward, with its title picked from the given
 * GiftActionType. showDialog builds a fresh Dialog on each call, sizes it to full width with a
 * slide animation style, and routes both dismissal and the gift button to the IFirstAwardDialog
 * listener. dismissDialog posts its work 50 ms later on the main looper and dismisses only while
 * the activity is alive and the dialog is showing.
 */
package com.renbevo.vooop.utils.dialogs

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
import com.renbevo.vooop.databinding.DialogFirstAwardBinding
import com.renbevo.vooop.utils.GiftActionType

class FirstAwardDialog {

    private lateinit var dialogContainer: ConstraintLayout
    private lateinit var binding: DialogFirstAwardBinding
    private var dialog: Dialog? = null
    private lateinit var mActivity: Activity

    /**
     * onDismissed has an empty default body, so implementers need only supply onGiftClick.
     */
    interface IFirstAwardDialog {
        fun onDismissed() {}
        fun onGiftClick()
    }

    fun showDialog(
        activity: Activity,
        context: Context,
        giftActionType: GiftActionType,
        listener: IFirstAwardDialog
    ) {
        mActivity = activity
        dialog = Dialog(context)
        dialog?.apply {
            this.requestWindowFeature(Window.FEATURE_NO_TITLE)
            this.setCancelable(true)
        }


        binding = DialogFirstAwardBinding.inflate(LayoutInflater.from(context))
        dialog?.apply {
            this.setContentView(binding.root)

            this.window?.setBackgroundDrawableResource(R.color.transparent)
            // Applies the slide style to the window's show and hide transitions.
            this.window?.attributes?.windowAnimations = R.style.DialogAnimationSlide
            this.window?.setGravity(Gravity.BOTTOM)
        }
        dialogContainer = binding.dialogFirstAwardContainer
        // Reassigning layoutParams instead of only editing the width makes the view lay itself out
        // again with the new width.
        dialogContainer.layoutParams = dialogContainer.layoutParams.apply {
            width = context.resources.displayMetrics.widthPixels
        }
        // Runs on every dismissal, whether it comes from dismissDialog or from the user cancelling
        // the dialog.
        dialog?.setOnDismissListener {
            listener.onDismissed()
        }

        binding.btnGift.setOnClickListener {
            listener.onGiftClick()
        }

        // Each listed GiftActionType gets its own fixed title; the coin count in the text is 10
        // for the first three cases and 5 for the rest.
        when (giftActionType) {
            GiftActionType.Register -> {
                binding.tvTitle.text =
                    "با ثبت نام در لایوبوک شما 10 سکه دریافت کردید\nاطلاعات بیشتر در صندوقچه جوایز لایوبوک"
            }
            GiftActionType.ShareApp -> {
                binding.tvTitle.text =
                    "با اشتراک گذاری لایوبوک شما 10 سکه دریافت کردید\nاطلاعات بیشتر در صندوقچه جوایز لایوبوک"
            }
            GiftActionType.UploadContent -> {
                binding.tvTitle.text =
                    "با بارگذاری این محتوا شما 10 سکه دریافت کردید\nاطلاعات بیشتر در صندوقچه جوایز لایوبوک"
            }
            GiftActionType.CommentOnContent -> {
                binding.tvTitle.text =
                    "با کامنت گذاری برای این محتوا شما 5 سکه دریافت کردید\nاطلاعات بیشتر در صندوقچه جوایز لایوبوک"
            }
            GiftActionType.PlayVideo -> {
                binding.tvTitle.text =
                    "با دیدن این محتوا شما 5 سکه دریافت کردید\nاطلاعات بیشتر در صندوقچه جوایز لایوبوک"
            }
            GiftActionType.ShareVideo -> {
                binding.tvTitle.text =
                    "با اشتراک گذاری این محتوا شما 5 سکه دریافت کردید\nاطلاعات بیشتر در صندوقچه جوایز لایوبوک"
            }
        }

        if (!activity.isFinishing) {
            dialog?.show()
        }


    }

    fun dismissDialog() {
        Handler(Looper.getMainLooper()).postDelayed(Runnable {
            try {
                if (!mActivity.isFinishing && isShow()) {
                    dialog?.dismiss()
                } else return@Runnable
            } catch (e: UninitializedPropertyAccessException) {
                if (isShow()) {
                    dismissDialog()
                }
            }

        }, 50)


    }

    fun isShow(): Boolean {
        return dialog?.isShowing ?: false
    }
}
