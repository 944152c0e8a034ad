/*
 * Shows a titleless, cancelable pop-up with a caller-given title and description and a confirm
 * button that closes it. Each showDialog call builds a fresh dialog, fills the two text views,
 * sizes the container and then shows it. dismissDialog and isShow work only on the most recent
 * dialog, and isShow is false before any call.
 */
package com.renbevo.vooop.utils.dialogs

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.util.DisplayMetrics
import android.view.Window
import android.widget.Button
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.renbevo.vooop.R

class NotifyDialog {
    private var dialog: Dialog? = null
    private lateinit var dialogContainer : ConstraintLayout

    fun showDialog(activity: Activity, context: Context, title: String, description: String) {

        dialog = Dialog(context)

        this.dialog!!.requestWindowFeature(Window.FEATURE_NO_TITLE)
        this.dialog!!.setCancelable(true)
        this.dialog!!.setContentView(R.layout.dialog_notify)

        if (this.dialog!!.window != null) {
            this.dialog!!.window!!.setBackgroundDrawableResource(R.color.transparent)
        }

        this.dialog!!.window?.attributes?.windowAnimations = R.style.DialogAnimationFade

        this.dialogContainer = this.dialog!!.findViewById(R.id.dialog_notify_container)
        val displayMetrics = DisplayMetrics()
        activity.windowManager.defaultDisplay.getMetrics(displayMetrics)
        // 85% of the screen width, truncated toward zero: 1080 pixels gives 918.
        this.dialogContainer.layoutParams.width = (0.85 * context.resources.displayMetrics.widthPixels).toInt()

        val tvTitle : TextView = dialog!!.findViewById(R.id.tv_notify_title)
        tvTitle.text = title

        val tvDescription : TextView = dialog!!.findViewById(R.id.tv_notify_description)
        tvDescription.text = description

        val btnConfirm : Button = dialog!!.findViewById(R.id.btn_confirm)
        // Captured in a local so the confirm button closes the dialog it sits on, even after a
        // later showDialog call replaces the field.
        val ownDialog = dialog!!
        btnConfirm.setOnClickListener {
            ownDialog.dismiss()
        }

        // A finishing activity gets no dialog shown, though the new instance is still stored and
        // isShow reports false.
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


}
