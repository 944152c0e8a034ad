/*
 * Shows a bottom-anchored dialog presenting one discount code and routes its taps to an
 * IVoucherDialog listener. showDialog builds a fresh binding and Dialog on each call, fills the
 * texts and shows the dialog only while the activity is not finishing. It then wires the clicks:
 * tapping the code copies it and dismisses, the copy button copies without dismissing, the close
 * icon only dismisses, and the last button hands the code to voucherOnGoToLimook.
 */
package com.renbevo.vooop.utils.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.view.Gravity
import android.view.LayoutInflater
import android.view.Window
import com.renbevo.vooop.R
import com.renbevo.vooop.databinding.DialogVoucherConfirmBinding
import com.renbevo.vooop.models.UserDiscountCodeResponse

class VoucherDialog {
    /**
     * Reassigned on every showDialog call, so a second call drops the reference to any earlier
     * dialog without dismissing it.
     */
    private lateinit var dialog: Dialog
    private lateinit var binding: DialogVoucherConfirmBinding
    fun showDialog(
        activity: Activity,
        listener: IVoucherDialog,
        discountCode: UserDiscountCodeResponse.DiscountCode
    ) {
        val context: Context = activity
        binding = DialogVoucherConfirmBinding.inflate((LayoutInflater.from(context)))
        dialog = Dialog(context, R.style.DialogStyleFullScreen)
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE)
        dialog.setContentView(binding.root)

        dialog.window?.setBackgroundDrawableResource(R.drawable.bg_rectangle_white_8dp)

        dialog.window?.attributes?.windowAnimations =
            R.style.DialogAnimationFade // Set the animation
        dialog.window?.setGravity(Gravity.BOTTOM)
        // Back presses and outside taps do nothing, so the close icon and the code tap are the
        // only ways to dismiss.
        dialog.setCancelable(false)

        // Offset from the bottom edge
        val layoutParams = dialog.window?.attributes
        // With bottom gravity, y lifts the window 10 pixels above the bottom edge.
        layoutParams?.y = 10
        dialog.window?.attributes = layoutParams

        binding.tvVoucherAlert.text = """
                بن خرید ${discountCode.value} تومانی شما
            """.trimIndent()
        binding.textView.text =
            "برای استفاده ، حتما آنرا کپی یا یادداشت نمایید\n" + "و یا برای خرید از طریق دکمه زیر به سایت لیموک منتقل شوید"

        if (!activity.isFinishing) dialog!!.show()

        binding.tvVoucherCode.text = discountCode.codeName

        binding.tvVoucherCode.setOnClickListener {
            listener.voucherOnCopy(discountCode.codeName)
            dialog.dismiss()
        }
        binding.btnCopy.setOnClickListener {
            listener.voucherOnCopy(discountCode.codeName)
        }
        binding.ivClose.setOnClickListener {
            dialog.dismiss()
        }
        binding.btnLimook.setOnClickListener {
            listener.voucherOnGoToLimook(discountCode.codeName)
        }
    }
}
