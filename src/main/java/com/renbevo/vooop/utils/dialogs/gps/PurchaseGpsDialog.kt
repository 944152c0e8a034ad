/*
 * Shows a cancelable, fade-animated purchase prompt with scrollable text and an accept button that
 * is reported to the listener. showDialog builds a new dialog, stores it, sizes its container from
 * the screen and wires up the button. dismissDialog and isShow act on that stored dialog.
 */
package com.renbevo.vooop.utils.dialogs.gps

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.text.method.ScrollingMovementMethod
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.renbevo.vooop.R

class PurchaseGpsDialog
{
    private lateinit var dialogContainer: ConstraintLayout
    private var dialog: Dialog? = null
    fun showDialog(activity: Activity, context: Context, listener: OnClickDialogListener)
    {
        dialog = Dialog(context)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // The back key or a tap outside closes the dialog without calling the listener, so accept
        // is the only outcome the caller hears about.
        dialog!!.setCancelable(true)

        dialog!!.setContentView(R.layout.dialog_purchase_gps)

        dialog!!.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog!!.window?.attributes?.windowAnimations = R.style.DialogAnimationFade

        this.dialogContainer = dialog!!.findViewById(R.id.dialog_purchase_gps_container)

        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)

        val textView = dialog!!.findViewById<TextView>(R.id.tv_purchase_gps)
        // The text view scrolls its own content, so long text stays readable inside the fixed
        // half-height box.
        textView.movementMethod = ScrollingMovementMethod()

        // On a 1080×2400 px screen the container becomes 972×1200 px, which is 90% of the width
        // and 50% of the height.
        dialogContainer.layoutParams.width = ((context.resources.displayMetrics.widthPixels * 0.9).toInt())
        dialogContainer.layoutParams.height = ((context.resources.displayMetrics.heightPixels * 0.5).toInt())

        val btnAccept = dialog!!.findViewById<Button>(R.id.btn_accept)

        btnAccept.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Accepting does not close the dialog; the caller decides whether to call
                // dismissDialog.
                listener.accept()
            }
        })

        if (!activity.isFinishing) dialog!!.show()
    }

    fun dismissDialog()
    {
        if (dialog !=null) dialog?.dismiss()
    }

    fun isShow(): Boolean
    {
         // Returns false when showDialog has never run.
         return dialog?.isShowing ?: false
    }

    interface OnClickDialogListener
    {
        fun accept()
    }

}
