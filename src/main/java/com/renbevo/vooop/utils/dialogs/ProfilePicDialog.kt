/*
 * Shows a titleless, cancelable pop-up with change and delete buttons whose clicks go to a
 * caller-supplied listener. The dialog does not close itself on either click, so the caller
 * decides whether to call dismissDialog. Like isShow, dismissDialog acts only on the dialog from
 * the latest showDialog call.
 */
package com.renbevo.vooop.utils.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Window
import android.widget.Button
import androidx.constraintlayout.widget.ConstraintLayout
import com.renbevo.vooop.R

class ProfilePicDialog {
    private var dialog: Dialog? = null
    private lateinit var dialogContainer : ConstraintLayout

    fun showDialog(activity: Activity, context: Context, listener: OnClickDialogListener) {

        dialog = Dialog(context)

        this.dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.dialog!!.setCancelable(true)
        this.dialog!!.setContentView(R.layout.dialog_profile_pic)

        if (this.dialog!!.window != null) {
            this.dialog!!.window!!.setBackgroundDrawableResource(R.color.transparent)
        }

        this.dialog!!.window?.attributes?.windowAnimations = R.style.DialogAnimationFade

        this.dialogContainer = this.dialog!!.findViewById(R.id.dialog_profile_pic_container)
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        // 75% of the screen width in pixels, truncated toward zero: a 1080-pixel screen gives 810.
        this.dialogContainer.layoutParams.width = (0.75 * context.resources.displayMetrics.widthPixels).toInt()

        val btnChange : Button = dialog!!.findViewById(R.id.btn_change)
        btnChange.setOnClickListener {
            listener.change()
        }

        val btnDelete : Button = dialog!!.findViewById(R.id.btn_delete)
        btnDelete.setOnClickListener {
            listener.delete()
        }

        // If the activity is finishing, the buttons are wired but the dialog is never shown, so
        // neither callback can fire.
        if (!activity.isFinishing) {
            this.dialog!!.show()
        }


    }

    fun dismissDialog() {
        if (this.dialog != null) {
            this.dialog?.dismiss()
        }
    }

    fun isShow(): Boolean {
        if (this.dialog != null) {
            return this.dialog?.isShowing!!
        } else {
            return false
        }
    }

    /**
     * Callbacks for the two buttons, called from their click listeners on the UI thread, once per
     * tap.
     */
    interface OnClickDialogListener {
        fun change()
        fun delete()
    }


}
