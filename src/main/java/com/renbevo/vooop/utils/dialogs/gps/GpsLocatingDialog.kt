/*
 * Shows a fade-animated "locating" dialog that the user cannot cancel and can leave only through a
 * decline button, which is reported to the listener. showDialog builds a new dialog, stores it,
 * sets its width from the screen and wires up the button. dismissDialog and isShow act on the
 * stored dialog.
 */
package com.renbevo.vooop.utils.dialogs.gps

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.View
import android.view.Window
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import com.renbevo.vooop.R

class GpsLocatingDialog
{
    private lateinit var dialogContainer: ConstraintLayout
    private var dialog: Dialog? = null
    fun showDialog(activity: Activity, context: Context, listener: OnClickDialogListener)
    {
        dialog = Dialog(context)
        dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        // Without cancelability, the back key and taps outside do not close the dialog, so it goes
        // away only through dismissDialog.
        dialog!!.setCancelable(false)

        dialog!!.setContentView(R.layout.dialog_gps_locating)

        dialog!!.window?.setBackgroundDrawableResource(R.color.transparent)
        dialog!!.window?.attributes?.windowAnimations = R.style.DialogAnimationFade

        this.dialogContainer = dialog!!.findViewById(R.id.dialog_gps_locating_container)

        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)

        // Only the width is set: a 1080 px wide screen gives 918 px (85%), and the height comes
        // from the layout.
        dialogContainer.layoutParams.width = (context.resources.displayMetrics.widthPixels * 0.85).toInt()

        val btnDecline = dialog!!.findViewById<Button>(R.id.btn_decline)

        btnDecline.setOnClickListener(object : View.OnClickListener {
            override fun onClick(view: View?) {
                // Declining only notifies the listener; the dialog stays open until dismissDialog
                // is called.
                listener.decline()
            }
        })

        if (!activity.isFinishing) dialog!!.show()
    }

    fun dismissDialog()
    {
        dialog?.dismiss()
    }

    fun isShow(): Boolean
    {
         // Returns false before the first showDialog, when no dialog exists yet.
         return dialog?.isShowing ?: false

    }

    interface OnClickDialogListener
    {
        fun decline()
    }

}
